/*
 * Hosts the login, signup and password-reset screens in one activity, switching between them by
 * changing layout visibility rather than starting new activities. Click handlers wired from the
 * layout check input, swap each button for its loading animation and start an AsyncTask with a
 * URL-encoded form or query. Those tasks later read and change this activity's package-visible
 * buttons, animations and text fields from their UI-thread callbacks. A successful login runs
 * LoginTask, which calls back into get_user_data_thread to start HomeDataTask, and that task
 * finally opens the home screen. onBackPressed moves between the cards and asks for confirmation
 * before exiting from the signup layout.
 */
package com.valbefen.app;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.NoSuchAlgorithmException;

public class login_activity extends AppCompatActivity implements uniCode{

    /**
     * Package-private so the task classes in this package can change them directly.
     */
    LinearLayout sp_layout, lg_layout, lg_main, lg_reset;
    LottieAnimationView login_btn_lottie, signup_btn_lottie, reset_btn_lottie;
    EditText spusername, sppass, spname, sprefercode, lgusername, lgpass, reset_email, reset_otp, reset_pass;
    Button signupButton, loginButton, resetpassButton, sendotpButton, verifyotpButton;

    /**
     * Empty text gets the error background as soon as it changes, and any other text restores the
     * normal one. Spaces count as text here, unlike the trimmed checks in the click handlers.
     */
    private void setupTextWatcher(EditText editText) {
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().isEmpty()) {
                    editText.setBackgroundResource(R.drawable.custom_edittext_onerror);
                } else {
                    editText.setBackgroundResource(R.drawable.custom_edittext);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };

        editText.addTextChangedListener(textWatcher);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every view lookup below depends on this layout being set first.
        setContentView(R.layout.activity_login);

        lg_layout = findViewById(R.id.loginLayout);
        lg_main = findViewById(R.id.login_layout_maincard);
        lg_reset = findViewById(R.id.login_layout_resetcard);
        sp_layout = findViewById(R.id.signup_layout);
        spname = findViewById(R.id.signup_name);
        spusername = findViewById(R.id.signupusername);
        sppass = findViewById(R.id.signuppassword);
        sprefercode = findViewById(R.id.signup_referalcode);

        //login data
        lgusername = findViewById(R.id.loginusername);
        lgpass = findViewById(R.id.loginpassword);

        //reset data

        reset_email = findViewById(R.id.resetpassusername);
        reset_otp = findViewById(R.id.otp_field);
        reset_pass = findViewById(R.id.resetpass_field);


        //buttons
        signupButton = findViewById(R.id.signupButton);
        loginButton = findViewById(R.id.loginButton);
        resetpassButton = findViewById(R.id.resetpassButton);
        sendotpButton = findViewById(R.id.sendotpButton);
        verifyotpButton = findViewById(R.id.verifyotpButton);

        //animations
        login_btn_lottie = findViewById(R.id.login_btn_lottie_animation);
        signup_btn_lottie = findViewById(R.id.signup_btn_lottie_animation);
        reset_btn_lottie = findViewById(R.id.reset_pass_btn_lottie_animation);


        // The referral field gets no watcher, so leaving it empty never marks it as an error.
        setupTextWatcher(lgpass);
        setupTextWatcher(lgusername);
        setupTextWatcher(spusername);
        setupTextWatcher(sppass);
        setupTextWatcher(spname);

        setupTextWatcher(reset_email);
        setupTextWatcher(reset_otp);
        setupTextWatcher(reset_pass);




    }



    public void view_signup_txt_click(View view) {
        lg_layout.setVisibility(View.GONE);
        sp_layout.setVisibility(View.VISIBLE);
    }

    public void view_login_txt_click(View view) {

        sp_layout.setVisibility(View.GONE);
        lg_layout.setVisibility(View.VISIBLE);

    }

    /**
     * Checks the trimmed email, then the password, and reports only the first empty one. When both
     * are filled, the button is hidden behind the animation, so it can't be tapped again until a
     * task restores it.
     */
    public void login_btn_fn(View view) {

        if ( lgusername.getText().toString().trim().isEmpty() ){

            Toast.makeText( this, "Please Enter Your Registered Email", Toast.LENGTH_SHORT).show();
            lgusername.setBackgroundResource(R.drawable.custom_edittext_onerror);

        } else if ( lgpass.getText().toString().trim().isEmpty() ) {

            Toast.makeText( this, "Please Enter Your Password", Toast.LENGTH_SHORT).show();
            lgpass.setBackgroundResource(R.drawable.custom_edittext_onerror);

        } else {
            login_btn_lottie.setVisibility(View.VISIBLE);

            loginButton.setVisibility(View.GONE);

            login_thread();
        }




    }

    /**
     * Builds the u=…&p=… form and runs LoginTask with the endpoint and form as its two parameters.
     * The form also goes to the constructor, for masked error reporting.
     */
    public void login_thread() {

        String encodedEmail, encodedPassword;

        try {
            encodedEmail = URLEncoder.encode(lgusername.getText().toString().trim(), "UTF-8");
            encodedPassword = URLEncoder.encode(lgpass.getText().toString().trim(), "UTF-8");
        } catch (Exception e) {
            encodedEmail = lgusername.getText().toString().trim();
            encodedPassword = lgpass.getText().toString().trim();
        }



        String url = "https://app.boraxcoin.network/app-apis/accounts/loginapi.php";
        String data = "u=" + encodedEmail+ "&p=" + encodedPassword;

        new LoginTask(this, data).execute(url, data);


    }

    /**
     * Starts HomeDataTask with a GET URL whose i parameter is the user id from the login reply,
     * appended as it is, without encoding.
     */
    public void get_user_data_thread( String userID ) {

        String qry = "https://app.boraxcoin.network/app-apis/user/get_view_homescrdata.php?i=" + userID;

        new HomeDataTask(this).execute(qry);

    }

    public void signup_btn_fn(View view) {


        // Checks run in order and stop at the first failure. The email test only requires an @ and
        // a dot anywhere, so "a.b@c" passes.
        if ( spusername.getText().toString().trim().isEmpty() ){

            Toast.makeText(this, "Please Enter Your Valid Email", Toast.LENGTH_SHORT).show();

        } else if ( !spusername.getText().toString().trim().contains("@") ) {
            Toast.makeText(this, "Please Enter Your Valid Email", Toast.LENGTH_SHORT).show();
            spusername.setBackgroundResource(R.drawable.custom_edittext_onerror);

        } else if ( !spusername.getText().toString().trim().contains(".") ) {
            Toast.makeText(this, "Please Enter Your Valid Email", Toast.LENGTH_SHORT).show();
            spusername.setBackgroundResource(R.drawable.custom_edittext_onerror);

        } else if ( spname.getText().toString().trim().isEmpty() ) {
            Toast.makeText(this, "Please Enter Your Valid Name", Toast.LENGTH_SHORT).show();
            spname.setBackgroundResource(R.drawable.custom_edittext_onerror);

        } else if ( sppass.getText().toString().trim().isEmpty() ) {
            Toast.makeText(this, "Please Enter Your Valid Password", Toast.LENGTH_SHORT).show();
            sppass.setBackgroundResource(R.drawable.custom_edittext_onerror);

        } else {

            // Starting the task before swapping the views does not affect the UI: execute returns
            // at once, and onPostExecute can only run on the main thread after this handler has
            // returned.
            signup_thread();
            signup_btn_lottie.setVisibility(View.VISIBLE);
            signupButton.setVisibility(View.GONE);

        }

    }

    /**
     * Collects the form fields and device details, builds the encoded form with a uniCode
     * parameter computed over it, and runs SignupTask.
     */
    public void signup_thread() {


        String referData = sprefercode.getText().toString().trim();


        // ANDROID_ID is sent as the d parameter, together with the model, manufacturer, brand and
        // serial.
        String deviceID = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        String deviceSerialNumber = android.os.Build.SERIAL;


        // When Build.SERIAL reports "unknown", the trimmed email is sent as the serial instead.
        if (deviceSerialNumber.equals("unknown")) {
            deviceSerialNumber = spusername.getText().toString().trim();
        } else if (deviceSerialNumber == null || deviceSerialNumber.isEmpty()) {
            deviceSerialNumber = spusername.getText().toString().trim();
        }


        // An empty referral code is sent as "N".
        if (referData.isEmpty()) {
            referData = "N";
        }

        // Get device information
        String deviceModel = android.os.Build.MODEL;
        String deviceManufacturer = android.os.Build.MANUFACTURER;
        String deviceBrand = android.os.Build.BRAND;

        String data = "";
        String signupUrl = "https://app.boraxcoin.network/app-apis/accounts/signupapi.php";
        String signupQry = "";

        try {
            data = "e=" + URLEncoder.encode(spusername.getText().toString().trim(), "UTF-8") + "&" +
                    "p=" + URLEncoder.encode(sppass.getText().toString().trim(), "UTF-8") + "&" +
                    "n=" + URLEncoder.encode(spname.getText().toString().trim(), "UTF-8") + "&" +
                    "r=" + URLEncoder.encode(referData, "UTF-8") + "&" +
                    "d=" + URLEncoder.encode(deviceID, "UTF-8") + "&" +
                    "deviceModel=" + URLEncoder.encode(deviceModel, "UTF-8") + "&" +
                    "deviceManufacturer=" + URLEncoder.encode(deviceManufacturer, "UTF-8") + "&" +
                    "deviceBrand=" + URLEncoder.encode(deviceBrand, "UTF-8") + "&" +
                    "deviceSerial=" + URLEncoder.encode(deviceSerialNumber, "UTF-8");


            // uniCode is computed over the exact encoded data string that comes before it in the
            // body. data without uniCode is also passed to SignupTask for its error report.
            signupQry += data + "&uniCode=" + uniCode.sha256_uniCode( data );

        } catch (NoSuchAlgorithmException | UnsupportedEncodingException ex) {
            ex.printStackTrace();
        }


        new SignupTask(this, signupQry, data).execute(signupUrl, signupQry);


    }


    /**
     * Opens the forgot-password page in a browser, reading its address from a preference key with
     * a built-in fallback.
     */
    public void btn_forgot_now_view_open( View view ) {

        SharedPreferences login_sharedPref = getSharedPreferences("boraxcoin",MODE_PRIVATE);

        String forgotPasswordLink = login_sharedPref.getString("app_login_forgot_password_link","https://app.boraxcoin.network/user/forgotpassword.php");

        Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse(forgotPasswordLink));
        startActivity(in);
    }

    /**
     * Uses the same email checks as signup; on success the send button gives way to the shared
     * reset animation.
     */
    public void sendotp_btn_fn(View view) {

        if ( reset_email.getText().toString().trim().isEmpty() ){

            Toast.makeText(this, "Please Enter Your Valid Email", Toast.LENGTH_SHORT).show();
            reset_email.setBackgroundResource(R.drawable.custom_edittext_onerror);

        } else if ( !reset_email.getText().toString().trim().contains("@") ) {
            Toast.makeText(this, "Please Enter Your Valid Email", Toast.LENGTH_SHORT).show();
            reset_email.setBackgroundResource(R.drawable.custom_edittext_onerror);

        } else if ( !reset_email.getText().toString().trim().contains(".") ) {
            Toast.makeText(this, "Please Enter Your Valid Email", Toast.LENGTH_SHORT).show();
            reset_email.setBackgroundResource(R.drawable.custom_edittext_onerror);

        } else {



            // The email is trimmed here and again inside send_otp_fn before encoding.
            send_otp_fn( reset_email.getText().toString().trim() );
            sendotpButton.setVisibility(View.GONE);

            reset_btn_lottie.setVisibility(View.VISIBLE);

        }



    }

    // URL-encodes a query value, falling back to the raw value
    private String urlEncode( String value ) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }

    private void send_otp_fn( String email_id ) {

        // The email travels as a GET query parameter, so it is URL-encoded first.
        String qry = "https://app.boraxcoin.network/app-apis/accounts/sentotptomailapi.php?email=" + urlEncode(email_id.trim());

        new SendOtpTask( this ).execute(qry);

    }

    /**
     * Passes the URL-encoded email and otp to VerifyOtpTask, with the endpoint and form as its two
     * parameters; no field checks run before the request.
     */
    public void verifyotp_btn_fn(View view) {

        verifyotpButton.setVisibility(View.GONE);
        reset_btn_lottie.setVisibility(View.VISIBLE);

        String qry = "email=" + urlEncode(reset_email.getText().toString().trim()) + "&otp=" + urlEncode(reset_otp.getText().toString().trim());

        new VerifyOtpTask( this ).execute("https://app.boraxcoin.network/app-apis/accounts/verifyotpresetpassapi.php", qry);



    }

    public void resetpass_btn_fn(View view) {

        resetpassButton.setVisibility(View.GONE);
        reset_btn_lottie.setVisibility(View.VISIBLE);

        // Repeats the email and otp from verification and adds the new password as pass.
        String qry = "email=" + urlEncode(reset_email.getText().toString().trim()) + "&otp=" + urlEncode(reset_otp.getText().toString().trim()) + "&pass=" + urlEncode(reset_pass.getText().toString().trim());

        new ResetPasswordTask( this ).execute("https://app.boraxcoin.network/app-apis/accounts/resetpasswordapi.php", qry);


    }

    @Override
    public void onBackPressed() {

        // On the login layout, Back first closes the reset card and otherwise switches to signup;
        // only the signup layout offers to exit.
        if (lg_layout.getVisibility() == View.VISIBLE) {
            if (lg_reset.getVisibility() == View.VISIBLE) {
                lg_reset.setVisibility(View.GONE);
                lg_main.setVisibility(View.VISIBLE);
            } else {
                lg_layout.setVisibility(View.GONE);
                sp_layout.setVisibility(View.VISIBLE);
            }

        } else if (sp_layout.getVisibility() == View.VISIBLE) {

            // The No button has a null listener, so it only dismisses the dialog.
            new AlertDialog.Builder(this)
                    .setTitle("Exit")
                    .setMessage("Are you sure you want to exit?")
                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Close the activity
                            finish();
                        }
                    })
                    .setNegativeButton("No", null)
                    .show();


        } else {
            // Reached only when neither the login nor the signup layout is visible.
            super.onBackPressed();
        }

    }


}
