/*
 * Sends plain-text mail through an SMTP server over SSL, logging in with the user and password
 * given to the constructor. The constructor builds the session properties and registers this
 * object as the authenticator, so JavaMail calls getPasswordAuthentication when the server asks
 * for login. sendMail then wraps the body in a ByteArrayDataSource and sends it.
 */
package midator.activity;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.Security;
import java.util.Properties;

import javax.activation.DataHandler;
import javax.activation.DataSource;
import javax.mail.Authenticator;
import javax.mail.Message;
import javax.mail.PasswordAuthentication;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

public class GmailSender extends Authenticator {
  /**
   * The host and port can be overridden through the crmapp.mail.host and crmapp.mail.port system
   * properties, read when each instance is created.
   */
  private String mailhost = System.getProperty("crmapp.mail.host", "smtp.gmail.com");
  private String user=null;
  private String password=null;
  private Session session;
  
  static {
    // Runs once, when the class is loaded, before any session is built.
    Security.addProvider(new JsseSecurityProvider());
  }
  
  public GmailSender(String user, String password) {
    this.user = user;
    this.password = password;
    
    Properties props = new Properties();
    props.setProperty("mail.transport.protocol", "smtp");
    props.setProperty("mail.smtp.host", mailhost);
    props.put("mail.smtp.auth", "true");
    String port = System.getProperty("crmapp.mail.port", "465");
    props.put("mail.smtp.port", port);
    // Using SSLSocketFactory on the same port with fallback off makes the connection TLS from the
    // start, never plain sockets.
    props.put("mail.smtp.socketFactory.port", port);
    props.put("mail.smtp.socketFactory.class",
            "javax.net.ssl.SSLSocketFactory");
    props.put("mail.smtp.socketFactory.fallback", "false");
    // A quitwait of false lets closing return without waiting for the server's reply to QUIT.
    props.setProperty("mail.smtp.quitwait", "false");

    // getDefaultInstance returns the process-wide default session, built from the first caller's
    // properties and authenticator; later calls get that same session.
    session = Session.getDefaultInstance(props, this);

    
  }
  
  @Override
  protected PasswordAuthentication getPasswordAuthentication() {
    return new PasswordAuthentication(user,password);
  }
  public synchronized void sendMail(String subject, String body, 
      String sender, String recipients) throws Exception {
       MimeMessage message = new MimeMessage(session);
       // getBytes uses the platform's default charset to encode the body.
       DataHandler bp = new DataHandler(new ByteArrayDataSource(body.getBytes(), "text/plain"));
       message.setFrom(new InternetAddress(sender));
       message.setSubject(subject);
       message.setDataHandler(bp);
      
       // Only a comma after the first character counts as a list. Two addresses joined by a comma
       // become several TO recipients, while text with no comma, or only a leading one, goes to a
       // single InternetAddress.
       if (recipients.indexOf(',') > 0)
          message.setRecipients(Message.RecipientType.TO, InternetAddress.parse(recipients));
       else
          message.setRecipient(Message.RecipientType.TO, new InternetAddress(recipients));
       Transport.send(message); 
  }
 
  public class ByteArrayDataSource implements DataSource {
      private byte[] data;
      private String type;
    
      public ByteArrayDataSource(byte[] data, String type) {
         super();
         this.data = data;
         this.type = type;
      }
    
      @Override
      public String getContentType() {
         // A null type falls back to the generic binary content type.
         if (type == null)
            return "application/octet-stream";
        else
          return type;
     }
    
     @Override
     public InputStream getInputStream() {
           // A new stream on each call lets the body be read more than once.
           return new ByteArrayInputStream(data);
     }
    
     @Override
     public String getName() {
            return "ByteArrayDataSource";
     }

     @Override
     public OutputStream getOutputStream() throws IOException {
            // This source is read-only, so any request to write fails.
            throw new IOException("Not Supported");
     }
  }

 
}
