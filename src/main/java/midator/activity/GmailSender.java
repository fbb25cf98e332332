package midator.activity;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.Security;
import java.util.Properties;

public class GmailSender extends d.b.c_2 {
  private String mailhost = "smtp.gmail.com";
  private String user=null;
  private String password=null;
  private d.b.z session;
  
  static {
    // Runs once when the class loads, so the provider is registered before any session is built.
    Security.addProvider(new JsseSecurityProvider());
  }
  
  public GmailSender(String user, String password) {
    this.user = user;
    this.password = password;
    
    Properties props = new Properties();
    props.setProperty("mail.transport.protocol", "smtp");
    props.setProperty("mail.smtp.host", mailhost);
    props.put("mail.smtp.auth", "true");
    // SMTP over implicit SSL on port 465. With fallback off, a failed SSL socket is not retried as
    // plain text.
    props.put("mail.smtp.port", "465");
    props.put("mail.smtp.socketFactory.port", "465");
    props.put("mail.smtp.socketFactory.class",
            "javax.net.ssl.SSLSocketFactory");
    props.put("mail.smtp.socketFactory.fallback", "false");
    // With quitwait off, closing does not wait for the server's reply to QUIT.
    props.setProperty("mail.smtp.quitwait", "false");

    session = d.b.z.a(props, this);

    
  }
  
  @Override
  protected d.b.o a() {
    return new d.b.o(user,password);
  }
  /**
   * synchronized serializes sends on one instance.
   */
  public synchronized void sendMail(String subject, String body, 
      String sender, String recipients) {
    try{
       d.b.b.k message = new d.b.b.k(session);
       // getBytes uses the platform default charset for the body.
       d.a.e_2 bp = new d.a.e_2(new ByteArrayDataSource(body.getBytes(), "text/plain"));
       message.a(new d.b.b.f_2(sender));
       message.c(subject);
       message.a(bp);
      
       // Only a comma after the first character takes the list path; a leading comma is treated as
       // one address.
       if (recipients.indexOf(',') > 0)
          message.a(d.b.i.a_2.a, d.b.b.f_2.a(recipients));
       else
          message.a(d.b.i.a_2.a, new d.b.b.f_2(recipients));
       // Any exception in this block is caught and dropped, so callers cannot tell whether the
       // mail went out.
       d.b.B.a(message); 
      }catch(Exception e){}
  }
 
  public class ByteArrayDataSource implements d.a.g {
      private byte[] data;
      private String type;
    
      public ByteArrayDataSource(byte[] data, String type) {
         super();
         this.data = data;
         this.type = type;
      }
    
      @Override
      public String getContentType() {
         // A null type falls back to the generic binary type.
         if (type == null)
            return "application/octet-stream";
        else
          return type;
     }
    
     @Override
     public InputStream getInputStream() {
           // Returns a new stream on each call, so the body can be read more than once.
           return new ByteArrayInputStream(data);
     }
    
     @Override
     public String getName() {
            return "ByteArrayDataSource";
     }
  }

 
}
