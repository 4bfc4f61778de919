/*
 * Screen for changing the account password. It reads the old, new and confirm fields, checks them,
 * and then shows a non-cancelable loading dialog and starts UpdatePasswordTask, which dismisses
 * that dialog when the reply arrives. The request body carries the stored user id and the
 * URL-encoded passwords, followed by a SHA-256 signature of that body from uniCode. Both back
 * paths open home_area and finish this screen.
 */
package com.valbefen.app;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputEditText;

import java.net.URLEncoder;
import java.security.NoSuchAlgorithmException;

public class update_password_scr extends AppCompatActivity {
    TextInputEditText oldpass,newpass,connewpass;
    /**
     * Package-visible so that UpdatePasswordTask can dismiss it. It is created in onCreate, so
     * updatefn must run after onCreate.
     */
    Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_password_scr);
newpass=findViewById(R.id.updatepass_newpass);
connewpass=findViewById(R.id.updatepass_newpasscnfrm);
oldpass=findViewById(R.id.updatepass_oldpass);


dialog = new Dialog(this);
dialog.setContentView(R.layout.loading_layout);
if (dialog.getWindow() != null) {
    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
}
// Because the dialog can't be cancelled, it stays up until UpdatePasswordTask dismisses it.
dialog.setCancelable(false);


    }

    /**
     * Opens home_area with the pop animations and finishes this screen so that it leaves the back
     * stack.
     */
    public void backtosettings(View view) {
        Intent i = new Intent(getApplicationContext(), home_area.class);
        startActivity(i);
        overridePendingTransition(R.anim.nav_default_pop_enter_anim, R.anim.nav_default_pop_exit_anim);
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent i = new Intent(getApplicationContext(), home_area.class);
        startActivity(i);
        overridePendingTransition(R.anim.nav_default_pop_enter_anim, R.anim.nav_default_pop_exit_anim);
        finish();
    }

    public void updatefn(View view) {
        // Fields are checked in the order new, confirm, old, and only the first empty one is
        // reported. Values are trimmed, so whitespace-only input counts as empty, and the match
        // check below compares the trimmed strings.
        if(newpass.getText().toString().trim().isEmpty())
        {
            Toast.makeText(this, "Please Enter a Valid New Password", Toast.LENGTH_SHORT).show();
        }
        else if(connewpass.getText().toString().trim().isEmpty())
        {
            Toast.makeText(this, "Please Enter a Valid Confirm Password", Toast.LENGTH_SHORT).show();
        }
else if(oldpass.getText().toString().trim().isEmpty())
        {
            Toast.makeText(this, "Please Enter a Valid Old Password", Toast.LENGTH_SHORT).show();
        }
else{
        if(newpass.getText().toString().trim().equals(connewpass.getText().toString().trim()))
        {
            dialog.show();
            do_updatepassword();
        }
    else
        Toast.makeText(this, "Confirm Password Do not Match", Toast.LENGTH_SHORT).show();

}
    }

    private void do_updatepassword() {
        SharedPreferences sh = getSharedPreferences("boraxcoin", MODE_PRIVATE);
        // When no id is stored, the literal text "NULL" is used and sent as the a parameter.
        String userID = sh.getString("userID", "NULL");
String url = "https://api.example/app-apis/accounts/updatepassapi.php";
String data = "a="+userID.trim()+"&np="+newpass.getText().toString().trim()+"&p="+oldpass.getText().toString().trim();
        try {
            // The unencoded body above is used only if encoding throws. For example, the new
            // password "a&b" is sent as np=a%26b, so its & does not split the form.
            data = "a="+userID.trim()+"&np="+ URLEncoder.encode(newpass.getText().toString().trim(),"UTF-8")+"&p="+URLEncoder.encode(oldpass.getText().toString().trim(),"UTF-8");
        }
        catch (Exception e){}
        String signedData = data;
        try {
            // The signature covers the exact body string and is appended as uniCode. If SHA-256 is
            // unavailable, the unsigned body is sent instead.
            signedData = data+"&uniCode="+uniCode.sha256_uniCode(data);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // The request itself uses signedData. The unsigned data is passed separately only for the
        // masked failure report.
        new UpdatePasswordTask(this, userID, data, url).execute(url, signedData);
    }

}
