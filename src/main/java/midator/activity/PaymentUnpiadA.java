/*
 * Records a customer payment against a remote SOAP service and then, optionally, sends an SMS
 * receipt. onCreate binds the views and starts DeviceCheckTask, which sends the user back to login
 * if the server reports the account active under a different Android ID. checkConnectionAndStart
 * runs CheckReceivePaymentTask when a network is present. On success that task queues
 * GetMessageDescTask, which loads an SMS template, then InsertPaymentTask with sendSms set; on
 * failure it queues InsertPaymentTask alone. InsertPaymentTask stores its response in static
 * fields, which SendMessageTask reads to fill the template and post the message.
 */
package midator.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

import midator.Crmapp.R;

public class PaymentUnpiadA extends Activity 
{

	EditText amountField;
	Button payButton;
	TextView statusText;
	String tempValue;
	ImageView backButton, homeButton;
	/**
	 * Both helpers are created by field initializers, which run before the constructor body, so
	 * the constructor can already read userDetail and login values from them.
	 */
	PaidUnpaidA paidConfig = new PaidUnpaidA();
	ProgressBar progressBar;
	LoginActivity loginConfig = new LoginActivity(); 
	String companyId;
	String mobileNumber;
	String userIdentity;
	String encoding;
	String senderId;
	String resultMessage;
	String amountToPay;
	String paymentStatus;
	/**
	 * Static fields are filled from the InsertDetailsPayment response; being static, they persist
	 * for the process after this activity finishes and are shared by every instance.
	 */
	public static String companyName, companyAddress, companyContact, companyEmail, userName, paymentMode, expiryDate;
	public static String receivedAmount, balance, paymentResult, packageId, payingAmount, totalAmount, pendingAmount;
	/**
	 * smsUserName, custRegId, installCharges and companyContactTwo come from the insert response,
	 * and SendMessageTask reads them; companyTitle, chargesPerConn, companyPhone, companyFax and
	 * payBy come from the CompanyDeatils call.
	 */
	static String smsUserName, custRegId, installCharges, companyContactTwo, oldExpiryDate, lastPaidDate; 
	static String chargesPerConn, companyPhone, companyFax, payBy, companyTitle;
	StringBuffer messageBuffer;
	/**
	 * Set only by GetMessageDescTask when the service reports True; SendMessageTask replaces its
	 * placeholders in place, so the stored template is changed after the first send.
	 */
	String messageTemplate;
	String currentDate;
	String errorText;
	
		
	
	/**
	 * Copies the company id, login details, mobile number, amount due and date out of the helper
	 * objects once, so later changes to those objects are not picked up here.
	 */
	public PaymentUnpiadA()
	{
		companyId = loginConfig.userType;
		encoding="UTF-8";
		userIdentity = loginConfig.unicodeDetails;
		mobileNumber = paidConfig.userDetail3;
		errorText = "";
		resultMessage = "";
		messageBuffer = new StringBuffer(); 
		senderId = LoginActivity.companyZip;
		amountToPay = paidConfig.userDetail6;
		currentDate = paidConfig.userDetail26;
	}
	
	/**
	 * Checks with the service whether receive-payment messaging applies to this company, and uses
	 * the answer to choose whether the payment is saved with or without an SMS.
	 */
	public class CheckReceivePaymentTask extends AsyncTask <String, String, String> 
	{

	Boolean isReceived = false;
	String checkErrorText = "";
	final String checkSoapAction = "http://tempuri.org/MessageCheckForReceivePayment";
	final String checkOperationName = "MessageCheckForReceivePayment";
	final String checkNamespace = "http://tempuri.org/";
	final String checkEndpoint  = "https://crm-service.example/example.asmx?op=MessageCheckForReceivePayment";	
		
	@Override
	protected String doInBackground(String... param) 
	{
		SoapObject checkRequest = new SoapObject(checkNamespace,checkOperationName);
		
		PropertyInfo companyIdProp = new PropertyInfo();
		companyIdProp.type = PropertyInfo.STRING_CLASS;
		companyIdProp.name ="CompanyId";
		// The company id is the only argument; the same pattern of one named string property per
		// parameter is used by every request in this file.
		checkRequest.addProperty(companyIdProp, loginConfig.companyId);
		
		SoapSerializationEnvelope cEnvelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
		cEnvelope.dotNet = true;
		cEnvelope.setOutputSoapObject(checkRequest);
		HttpTransportSE checkTransport = new HttpTransportSE(checkEndpoint);
		
		try 
		{
			
			checkTransport.call(checkSoapAction, cEnvelope);
			SoapObject checkResponse = (SoapObject)cEnvelope.getResponse();
			int noOfRows = checkResponse.getPropertyCount();
					
			if (noOfRows >= 0)
				{
					// Reading properties 0 and 1 throws if the response has fewer than two, which
					// lands in the catch and leaves isReceived false, so the payment is still
					// saved, just without an SMS.
					checkResponse.getProperty(0).toString().replace("anyType{}", "-");
					checkResponse.getProperty(1).toString().replace("anyType{}", "-");
					isReceived = true;
				}
			else
				isReceived = false;
		} 
		catch (Exception e) 
		{
			// The returned error text is not used by onPostExecute; only isReceived decides the
			// next step.
			checkErrorText = e.toString();
			isReceived = false;
		}
		
		return checkErrorText;
	}
	
	@Override
	protected void onPostExecute(String result) 
	{
		progressBar.setVisibility(View.GONE);
		if(isReceived)
		{	
			// Queued before InsertPaymentTask, so with AsyncTask's default serial executor it
			// finishes before the insert runs, and messageTemplate is set before SendMessageTask
			// can read it.
			new GetMessageDescTask().execute(""); 	
			InsertPaymentTask insertTask = new InsertPaymentTask();
			insertTask.sendSms = true;
			insertTask.execute("");
		}
		else
			new InsertPaymentTask().execute("");
	} 
	
	@Override
	protected void onPreExecute() 
	{
		progressBar.setVisibility(View.VISIBLE);
	}
	}  

    /**
     * Fetches the SMS template text for the company and keeps it in messageTemplate for
     * SendMessageTask.
     */
    public class GetMessageDescTask extends AsyncTask <String, String, String> 
		{
		Boolean isDescValid = false;
		String descResult="";
		final String descSoapAction = "http://tempuri.org/GetMessageDescForPayment";
		final String descOperationName = "GetMessageDescForPayment";
		final String descNamespace = "http://tempuri.org/";
		final String descEndpoint  = "https://crm-service.example/example.asmx?op=GetMessageDescForPayment";	
		
	
		@Override
		protected String doInBackground(String... params) 
		{
			SoapObject eRequest = new SoapObject(descNamespace,descOperationName);
			
			PropertyInfo companyIdProp = new PropertyInfo();
			companyIdProp.type = PropertyInfo.STRING_CLASS;
			companyIdProp.name ="CompanyId";
			eRequest.addProperty(companyIdProp, loginConfig.companyId); 
			
			SoapSerializationEnvelope eEnvelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
			eEnvelope.dotNet = true;
			eEnvelope.setOutputSoapObject(eRequest);
			HttpTransportSE eTransport = new HttpTransportSE(descEndpoint);
			
			try 
			{
				eTransport.call(descSoapAction, eEnvelope);
				
				SoapObject eResponse = (SoapObject)eEnvelope.getResponse();		
				int noOfRows = eResponse.getPropertyCount();
				String descText = eResponse.getProperty(0).toString().replace("anyType{}", "-");
				String getDescResult = eResponse.getProperty(1).toString().replace("anyType{}", "-");
				
				// The comparison is case-sensitive and expects True with a capital T, while the
				// insert task checks for lowercase true.
				if (getDescResult.trim().equals("True"))
				{
					isDescValid = true;
					messageTemplate = descText;
					descResult = messageTemplate;
				}
				else
				{
					isDescValid = false;
					descResult = "Error";
				}	 
			} 
			catch (Exception e) 
			{
				// On a call or parse failure messageTemplate keeps its previous value, which may
				// be null.
				descResult = e.toString();
			}
			
			return descResult;
		}
		
		@Override
		protected void onPostExecute(String result) 
		{
			progressBar.setVisibility(View.GONE);
		}
		
		@Override
		protected void onPreExecute() 
		{
			progressBar.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * Fills the template with the amount, user name and balance from the insert response, then
	 * posts it with the SMS account details to the MsgApi operation.
	 */
	public class SendMessageTask extends AsyncTask <String, String, String> 
    {
        /**
         * Read from LoginActivity when the task is constructed, not when it runs.
         */
        String companyRegId = LoginActivity.companyId;

        String messageText = "Dear user, we have received the amount of Rs."+receivedAmount+"/- for username: "+userName+"" +
                " balance is Rs."+balance+"/-.\n \n Thank You\n "+installCharges+" \n "+companyContactTwo;

        public SendMessageTask()
        {

        }

        @Override
        protected String doInBackground(String... params)
        {
            // A null messageTemplate or a null substitution value throws here, so the outer catch
            // sets paymentStatus to Exceptions and no request is sent.
            try
            {
                // Fill the template placeholders: _ amount, * user name, ? balance
                messageTemplate = messageTemplate.replace("_",receivedAmount);
                messageTemplate = messageTemplate.replace("*",userName);
                messageTemplate = messageTemplate.replace("?",balance);

                final String SOAP_ACTION = "http://tempuri.org/MsgApi";
                final String OPERATION_NAME = "MsgApi";
                final String WSDL_TARGET_NAMESPACE = "http://tempuri.org/";
                final String SOAP_ADDRESS = "https://crm-service.example/example.asmx?op=MsgApi";

                SoapObject request = new SoapObject(WSDL_TARGET_NAMESPACE, OPERATION_NAME);

                PropertyInfo sUserIdentity = new PropertyInfo();
                sUserIdentity.type = PropertyInfo.STRING_CLASS;
                sUserIdentity.name = "SenderId";

                // Field-to-property mapping: senderId goes as SenderId, custRegId as Password and
                // smsUserName as UserName, all taken from the insert response or the constructor.
                request.addProperty(sUserIdentity, senderId);


                PropertyInfo custReg = new PropertyInfo();
                custReg.type = PropertyInfo.STRING_CLASS;
                custReg.name = "Password";
                request.addProperty(custReg, custRegId);

                PropertyInfo userName = new PropertyInfo();
                userName.type = PropertyInfo.STRING_CLASS;
                userName.name = "UserName" ;
                request.addProperty(userName, smsUserName);


                PropertyInfo mobileNos = new PropertyInfo();
                mobileNos.type = PropertyInfo.STRING_CLASS;
                mobileNos.name = "mobno";
                request.addProperty(mobileNos, mobileNumber);

                PropertyInfo message = new PropertyInfo();
                message.type = PropertyInfo.STRING_CLASS;
                message.name = "Msg";
                request.addProperty(message, messageTemplate);

                PropertyInfo compSerialize = new PropertyInfo();
                compSerialize.type = PropertyInfo.STRING_CLASS;
                compSerialize.name = "CompanyRegId";
                request.addProperty(compSerialize, companyRegId);



                SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
                envelope.dotNet = true;
                envelope.setOutputSoapObject(request);
                HttpTransportSE transport = new HttpTransportSE(SOAP_ADDRESS);

                // Failures of the call itself are caught here and not reported, so paymentStatus
                // still becomes sent whenever the request was built.
                try
                {
                    transport.call(SOAP_ACTION, envelope);
                    SoapObject response = (SoapObject)envelope.getResponse();

                    int noOfRows = response.getPropertyCount();

                    if(noOfRows >= 1)
                    {
                        for(int i=0;i<noOfRows;i++)
                        {
                        }
                    }
                }
                catch (Exception e)
                {
                }

                paymentStatus = "sent";
            }
            catch (Exception e)
            {
            	e.printStackTrace();
                paymentStatus = "Exceptions";
            }

            return paymentStatus;
        }

        @Override
        protected void onPostExecute(String result)
        {
            // Runs the same three substitutions on the already-filled template; only placeholder
            // characters that arrived inside the substituted values would still be replaced.
            if (messageTemplate != null)
            {
                messageTemplate = messageTemplate.replace("_",receivedAmount);
                messageTemplate = messageTemplate.replace("*",userName);
                messageTemplate = messageTemplate.replace("?",balance);
            }
        }

        @Override
        protected void onPreExecute()
        {

        }
    }
			
	
	
	
	/**
	 * Builds and sends the InsertDetailsPayment request. Before that it loads company details into
	 * static fields, and afterwards it copies the response into the activity's static fields for
	 * the receipt and SMS.
	 */
	public class InsertPaymentTask extends AsyncTask <String, String, String> 
	{

	Boolean isPaymentSaved = false;
	/**
	 * Set by CheckReceivePaymentTask before execute; when true and the save succeeds,
	 * onPostExecute starts SendMessageTask.
	 */
	boolean sendSms = false;
	String resultMessage = "";
	float payingAmountValue, amountToPayValue, balanceDifference;
	/**
	 * Field initializers run when the task is constructed on the UI thread, so this is the amount
	 * typed at that moment.
	 */
	String payingAmountText = amountField.getText().toString();
	/**
	 * This oldExpiryDate hides the outer static of the same name; the response value is stored
	 * through PaymentUnpiadA.oldExpiryDate.
	 */
	String userId, packageIdValue, custRegIdValue, activationDate, oldExpiryDate, extraConnCount, installChargesValue, 
		   chargesPerConnValue, empId, balanceText, payByValue, companyIdValue;   
	
	public InsertPaymentTask()
	{
		userId = paidConfig.userDetail0;
		packageIdValue = paidConfig.userDetail7;
		activationDate = paidConfig.userDetail8;
		oldExpiryDate = paidConfig.userDetail9;
		extraConnCount = paidConfig.userDetail10;
		empId = loginConfig.empId;
		chargesPerConnValue = paidConfig.userDetail11;
		companyIdValue = loginConfig.companyId;
		// Float.valueOf throws NumberFormatException for an empty or non-numeric amount, and
		// NullPointerException if amountToPay is null, so the task is never created and no request
		// is made.
		payingAmountValue = Float.valueOf(payingAmountText);
		amountToPayValue = Float.valueOf(amountToPay); 
		// Balance is the amount due minus the amount paid: 500 due and 200 paid gives 300.0, sent
		// as the text 300.0; overpaying gives a negative value.
		balanceDifference = amountToPayValue - payingAmountValue;
		balanceText = String.valueOf(balanceDifference);
		custRegIdValue = paidConfig.userDetail14;
		installChargesValue = paidConfig.userDetail15;
		payByValue = paidConfig.userDetail16;
		
	}
		
	@Override
	protected String doInBackground(String... params) 
	{
			
		final String companySoapAction = "http://tempuri.org/CompanyDeatils"; 
		final String companyOperationName = "CompanyDeatils";
		final String companyNamespace = "http://tempuri.org/";
		final String companyEndpoint  = "https://crm-service.example/example.asmx?op=CompanyDeatils";
		
		// Company details are fetched first; any failure is swallowed and the insert still goes
		// ahead with whatever the static fields held before.
		SoapObject compRequest = new SoapObject(companyNamespace,companyOperationName);
		
		PropertyInfo coIdProp = new PropertyInfo();
		coIdProp.type = PropertyInfo.STRING_CLASS;
		coIdProp.name = "CompanyId";
		
		compRequest.addProperty(coIdProp, companyIdValue);
		
		SoapSerializationEnvelope compEnvelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
		compEnvelope.dotNet = true;
		compEnvelope.setOutputSoapObject(compRequest);
		HttpTransportSE compTransport = new HttpTransportSE(companyEndpoint);
	
		try 
		{
			compTransport.call(companySoapAction, compEnvelope);
			
			SoapObject response3 = (SoapObject)compEnvelope.getResponse();	
			int compRows = response3.getPropertyCount();
			
			if(compRows >= 1)
			{
				for(int i=0;i<compRows;i++)
				{
					companyTitle = response3.getProperty(0).toString().replace("anyType{}","-");
					
				}
				
				// Properties 1, 2, 3 and 5 map to charges per connection, phone, fax and pay-by;
				// property 4 is not read.
				chargesPerConn = response3.getProperty(1).toString().replace("anyType{}","-");
				companyPhone = response3.getProperty(2).toString().replace("anyType{}","-");
				companyFax = response3.getProperty(3).toString().replace("anyType{}","-");
				payBy = response3.getProperty(5).toString().replace("anyType{}","-");
			}	
		} 
		catch (Exception ec)
		 {
		 }
	
		
	
		// Formats the current time in a 12-hour clock with an AM/PM marker, using the English
		// locale so the marker does not change with the device language.
		SimpleDateFormat currentDormat = new SimpleDateFormat(
				"MM/dd/yyyy hh:mm:ss aa", Locale.ENGLISH);
		Date date22 = Calendar.getInstance().getTime();
		lastPaidDate = currentDormat.format(date22);
		
		final String SOAP_ACTION = "http://tempuri.org/InsertDetailsPayment";
		final String OPERATION_NAME = "InsertDetailsPayment";
		final String WSDL_TARGET_NAMESPACE = "http://tempuri.org/";
		final String SOAP_ADDRESS = "https://crm-service.example/example.asmx?op=InsertDetailsPayment";
		
		// Sixteen string properties are added in order; values come from the constructor snapshot,
		// except AmountToPay and LastPaidDate, which are read from the outer fields.
		SoapObject insertRequest = new SoapObject(WSDL_TARGET_NAMESPACE,OPERATION_NAME);
		
		
		//CustRegId
		PropertyInfo custRegIdProp = new PropertyInfo();
		custRegIdProp.type = PropertyInfo.STRING_CLASS;
		custRegIdProp.name = "CustRegId";
		
		insertRequest.addProperty(custRegIdProp, custRegIdValue);
		
		
		//UserId
		PropertyInfo uId = new PropertyInfo();
		uId.name = "UserId";
		uId.type = PropertyInfo.STRING_CLASS;
		insertRequest.addProperty(uId, userId);		
		
		
		//ActivationDate				
		PropertyInfo activationDateProp = new PropertyInfo();
		activationDateProp.name = "ActivationDate";
		activationDateProp.type = PropertyInfo.STRING_CLASS;
		insertRequest.addProperty(activationDateProp, activationDate);		
		
		//OldExpDate
		PropertyInfo oldExpDateProp = new PropertyInfo();
		oldExpDateProp.name = "OldExpDate";
		oldExpDateProp.type = PropertyInfo.STRING_CLASS;
		insertRequest.addProperty(oldExpDateProp, oldExpiryDate);		
		
		//PackageId				
		PropertyInfo packageIdProp = new PropertyInfo();
		packageIdProp.name = "PackageId";
		packageIdProp.type = PropertyInfo.STRING_CLASS;
		insertRequest.addProperty(packageIdProp, packageIdValue);
		
		//NoofExtraConn				
		PropertyInfo extraConnProp = new PropertyInfo();
		extraConnProp.name = "NoofExtraConn";
		extraConnProp.type = PropertyInfo.STRING_CLASS;
		insertRequest.addProperty(extraConnProp, extraConnCount);
		
		//InstallCharges
		PropertyInfo installChargesProp = new PropertyInfo();
		installChargesProp.name = "InstallCharges";
		installChargesProp.type = PropertyInfo.STRING_CLASS;
		insertRequest.addProperty(installChargesProp, installChargesValue);		
				
		//ChargesPerConn				
		PropertyInfo chargesPerConnProp = new PropertyInfo();
		chargesPerConnProp.name = "ChargesPerConn";
		chargesPerConnProp.type = PropertyInfo.STRING_CLASS;
		insertRequest.addProperty(chargesPerConnProp, chargesPerConnValue);		
		
		//PayBy				
		PropertyInfo payByProp = new PropertyInfo();
		payByProp.name = "PayBy";
		payByProp.type = PropertyInfo.STRING_CLASS;
		insertRequest.addProperty(payByProp, payByValue);		
		
		//AmountToPay				
		PropertyInfo amountToPayProp = new PropertyInfo();
		amountToPayProp.name = "AmountToPay";
		amountToPayProp.type = PropertyInfo.STRING_CLASS;
		insertRequest.addProperty(amountToPayProp, amountToPay);		
		
		//PayingAmount				
		PropertyInfo payingAmountProp = new PropertyInfo();
		payingAmountProp.name = "PayingAmount";
		payingAmountProp.type = PropertyInfo.STRING_CLASS;
		insertRequest.addProperty(payingAmountProp, payingAmountText);		
	
		//EmpId				
		PropertyInfo empIdProp = new PropertyInfo();
		empIdProp.name = "EmpId";
		empIdProp.type = PropertyInfo.STRING_CLASS;
		insertRequest.addProperty(empIdProp, empId);		
		
		//Balance				
		PropertyInfo balanceProp = new PropertyInfo();
		balanceProp.name = "Balance";
		balanceProp.type = PropertyInfo.STRING_CLASS;
		insertRequest.addProperty(balanceProp, balanceText);		
		
		//LastPaidDate				
		PropertyInfo lastPaidProp = new PropertyInfo();
		lastPaidProp.name = "LastPaidDate";
		lastPaidProp.type = PropertyInfo.STRING_CLASS;
		insertRequest.addProperty(lastPaidProp, lastPaidDate);		
		
		//CompanyId				
		PropertyInfo coIdValueProp = new PropertyInfo();
		coIdValueProp.name = "CompanyId";
		coIdValueProp.type = PropertyInfo.STRING_CLASS;
		insertRequest.addProperty(coIdValueProp, companyIdValue);		
		
		//ExpiryDateForSlip				
		PropertyInfo expDateSlipProp = new PropertyInfo();
		expDateSlipProp.name = "ExpiryDateForSlip";
		expDateSlipProp.type = PropertyInfo.STRING_CLASS;
		// The slip expiry date is sent with the same value as OldExpDate.
		insertRequest.addProperty(expDateSlipProp, oldExpiryDate);	
		
		SoapSerializationEnvelope insrtEnvelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
		insrtEnvelope.dotNet = true;
		insrtEnvelope.setOutputSoapObject(insertRequest);
		HttpTransportSE insrtTransport = new HttpTransportSE(SOAP_ADDRESS);
		
		try
		{
			insrtTransport.call(SOAP_ACTION, insrtEnvelope);
			
			SoapObject response2 = (SoapObject)insrtEnvelope.getResponse();
			int noOfRows2 = response2.getPropertyCount();
			
			if(noOfRows2 >= 1)
			{
					for(int i=0;i<=noOfRows2;i++)
					{
						paymentResult = response2.getProperty(0).toString().replace("anyType{}","-");
						
					}
					// Response positions are fixed: 0 result, 1-4 company, 5 user name, 6 mode, 7
					// expiry, 8 received, 9 balance, 10 install charges, 11 second contact, 12 SMS
					// user, 13 registration id, 14 old expiry, 15-17 amounts, 18 package id.
					companyName = response2.getProperty(1).toString().replace("anyType{}","-");
					companyAddress = response2.getProperty(2).toString().replace("anyType{}","-");
					companyContact = response2.getProperty(3).toString().replace("anyType{}","-");
					companyEmail = response2.getProperty(4).toString().replace("anyType{}","-");
					userName = response2.getProperty(5).toString().replace("anyType{}","-"); 
					paymentMode = response2.getProperty(6).toString().replace("anyType{}","-");
					expiryDate = response2.getProperty(7).toString().replace("anyType{}","-");
					receivedAmount = response2.getProperty(8).toString().replace("anyType{}","-"); 
					balance = response2.getProperty(9).toString().replace("anyType{}","-");
					smsUserName = response2.getProperty(12).toString().replace("anyType{}","-"); 
					companyContactTwo = response2.getProperty(11).toString().replace("anyType{}","-");
					installCharges = response2.getProperty(10).toString().replace("anyType{}","-");
					custRegId = response2.getProperty(13).toString().replace("anyType{}","-");
					PaymentUnpiadA.oldExpiryDate = response2.getProperty(14).toString().replace("anyType{}","-");
					packageId = response2.getProperty(18).toString().replace("anyType{}","-");
					totalAmount = response2.getProperty(15).toString().replace("anyType{}","-");
					payingAmount = response2.getProperty(16).toString().replace("anyType{}","-");
					pendingAmount = response2.getProperty(17).toString().replace("anyType{}","-");
					
					// Only a lowercase true marks the save as successful; any other text is shown
					// to the user as the message.
					if(paymentResult.trim().equals("true"))
					{
						resultMessage = "Payment Updated";
						isPaymentSaved = true;
					}
					else 
						resultMessage = paymentResult; 
			}
		else 
			resultMessage = "Error";	
		} 
		catch (Exception e) 
		{
			// Any exception, including a response with fewer than nineteen properties, ends here,
			// and its text becomes the toast message.
			isPaymentSaved = false;	
			resultMessage = e.toString();
						
		}
	
	
	
		return resultMessage;
	}
	
	@Override
	protected void onPostExecute(String result) 
	{
	progressBar.setVisibility(View.GONE);
	// The button was disabled in onPreExecute so a second tap cannot start a duplicate insert
	// while one is running.
	payButton.setEnabled(true); 
	Toast.makeText(PaymentUnpiadA.this, result, Toast.LENGTH_SHORT).show();
	// On failure the user stays on this screen with the button enabled again so they can retry; on
	// success the SMS task is started before this activity finishes.
	if(isPaymentSaved)
		{		
		if(sendSms)
			new SendMessageTask().execute("");
		Intent i = new Intent(PaymentUnpiadA.this, ResultPaidUnPaidAdmin.class);
		startActivity(i);
		finish();
		}
	} 
	
	@Override
	protected void onPreExecute() 
	{
	progressBar.setVisibility(View.VISIBLE);
	payButton.setEnabled(false); 
	}
}		
	
	
	/**
	 * Asks the service which device the account is bound to and logs the user out if it is not
	 * this device.
	 */
	public class DeviceCheckTask extends AsyncTask <String, String, String> 
	{

	Boolean isActiveOnDevice = false;
	String deviceErrorText = "", emptyDefault = "";
	final String deviceEndpoint  = "https://crm-service.example/example.asmx?op=GetDeviceId";
	String androidId, savedCompanyId, savedUserName, savedPassword, deviceIdFromServer;   
	
	public DeviceCheckTask()
	{ 																
		savedUserName = LoginActivity.sessionKey; 
		savedPassword = LoginActivity.serverTime; 
		savedCompanyId = LoginActivity.companyId; 
		// Needs the activity's content resolver, so the task must be constructed after the
		// activity is created, as onCreate does.
		androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID); 
	}
		
	@Override
	protected String doInBackground(String... params) 
	{
			final String deviceSoapAction = "http://tempuri.org/GetDeviceId";
			final String deviceOperationName = "GetDeviceId";
			final String deviceNamespace = "http://tempuri.org/";
					
			SoapObject deviceRequest = new SoapObject(deviceNamespace,deviceOperationName);
			
			PropertyInfo deviceCompanyIdProp = new PropertyInfo();
			deviceCompanyIdProp.type = PropertyInfo.STRING_CLASS;
			deviceCompanyIdProp.name = "CompanyId";
			
			PropertyInfo deviceUserNameProp = new PropertyInfo();
			deviceUserNameProp.type = PropertyInfo.STRING_CLASS;
			deviceUserNameProp.name = "UserName";
			
			PropertyInfo devicePasswordProp = new PropertyInfo();
			devicePasswordProp.type = PropertyInfo.STRING_CLASS;
			devicePasswordProp.name = "Pass";
			
			deviceRequest.addProperty(deviceCompanyIdProp, savedCompanyId);							
			deviceRequest.addProperty(deviceUserNameProp, savedUserName);
			deviceRequest.addProperty(devicePasswordProp, savedPassword);
			
			SoapSerializationEnvelope deviceEnvelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
			deviceEnvelope.dotNet = true;
			deviceEnvelope.setOutputSoapObject(deviceRequest);
			HttpTransportSE deviceTransport = new HttpTransportSE(deviceEndpoint);
			
			try 
			{	
				deviceTransport.call(deviceSoapAction, deviceEnvelope);
				SoapObject deviceResponse = (SoapObject)deviceEnvelope.getResponse();
				
				int deviceRows = deviceResponse.getPropertyCount();
							
				// Each pass reads properties 0 and 2, so the last pass decides; a response with
				// fewer than three properties throws and leaves isActiveOnDevice false.
				for(int i = 0; i<deviceRows; i++)
					{
					deviceIdFromServer = deviceResponse.getProperty(0).toString().replace("anyType{}", "-");
					String loginCheckErrorStatus = deviceResponse.getProperty(2).toString().replace("anyType{}", "-");
				
						if (loginCheckErrorStatus.trim().equals("true")) 
							isActiveOnDevice = true;
						else
							isActiveOnDevice = false;
					}	
			} 
			catch (Exception e) 
			 {
				isActiveOnDevice = false;	
				deviceErrorText = e.toString();
			 }
		
	return deviceErrorText;
	}
	
	@Override
	protected void onPostExecute(String result) 
	{
	// Nothing happens when the account is inactive or the call failed; only an active account
	// bound to a different Android ID forces a return to login.
	if(isActiveOnDevice)
	{
		if(!androidId.trim().equals(deviceIdFromServer))
		{	
			Toast.makeText(PaymentUnpiadA.this, "Account is active in another device", Toast.LENGTH_LONG).show();
			Intent i = new Intent(PaymentUnpiadA.this, LoginActivity.class);
			startActivity(i);
			finish();
		}
	}
	} 
	
	@Override
	protected void onPreExecute() 
	{
	}
	}
	
	
	/**
	 * Binds the views, starts the device check, shows the amount due and wires the buttons to
	 * listener objects that receive this activity.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.payment_unpaid); 
		
		amountField = (EditText) findViewById(R.id.Amount);
		payButton = (Button) findViewById(R.id.paybtn);
		backButton = (ImageView) findViewById(R.id.back);
		homeButton = (ImageView) findViewById(R.id.home);
		
		statusText = (TextView) findViewById(R.id.ATP);
		progressBar = (ProgressBar) findViewById(R.id.pgb);
		
		// Started after setContentView so the task constructor can use the content resolver and
		// onPostExecute can show a toast over this screen.
		new DeviceCheckTask().execute("");
		
		statusText.setText(amountToPay);
		payButton.setOnClickListener(new PaymentAmountClickListener(this));
		backButton.setOnClickListener(new PaymentUnpaidHomeClickListener2(this));
		homeButton.setOnClickListener(new PaymentBackNavListener(this));
	}
	
	/**
	 * Leaves for PaymentHome_UnPaidA and finishes this activity so it is not left on the back
	 * stack.
	 */
	protected void returnToHome()
	{
		Intent intent = new Intent(PaymentUnpiadA.this,PaymentHome_UnPaidA.class);
		startActivity(intent);
		finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Back is consumed and routed through returnToHome instead of the default back behaviour.
		if (keyCode == KeyEvent.KEYCODE_BACK) 
		{
			returnToHome();
		    return true;
		}
		
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * One listener handles both buttons; as a DialogInterface.OnClickListener it is told which
	 * button was pressed.
	 */
	public void showConfirmDialog() 
	{
		PaymentConfirmListener cListener = new PaymentConfirmListener(PaymentUnpiadA.this);

		new android.app.AlertDialog.Builder(PaymentUnpiadA.this)
				.setMessage(" Confirm Payment ? ")
				.setPositiveButton("Yes", cListener).setNegativeButton("No", cListener)
				.show();
	}
	
	/**
	 * getActiveNetworkInfo returns null when there is no default network; a non-null result is
	 * taken as online, even if that network is not yet connected.
	 */
	public void checkConnectionAndStart(Context context)
	{
		ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connManager.getActiveNetworkInfo();
	
		if(networkInfo !=null)
			new CheckReceivePaymentTask().execute("");
		else
		{
			Toast.makeText(PaymentUnpiadA.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
								
		}
	}
	
		
}
