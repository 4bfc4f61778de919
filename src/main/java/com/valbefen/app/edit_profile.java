/*
 * Shows an editable profile form prefilled from the "boraxcoin" preferences and sends changes to
 * the server. onCreate binds the email, password and name fields and builds a loading dialog that
 * cannot be cancelled. updatefn validates the input, shows the dialog and calls do_updateprofile,
 * which builds a URL-encoded form with the stored userID, appends a uniCode value and starts
 * UpdateProfileTask. That task later dismisses the dialog and reads the fields back. The
 * navigation methods open home_area or update_password_scr and finish this screen.
 */
package com.valbefen.app;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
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

public class edit_profile extends AppCompatActivity {

    /**
     * Package-visible so UpdateProfileTask can read mail and name after the request completes.
     */
    TextInputEditText pass,mail,name;

    //Loading Dialog
    Dialog dialog ;

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);

        mail = findViewById(R.id.editprofile_mail);
        pass = findViewById(R.id.editprofile_confirmpass);
        name = findViewById(R.id.editprofile_name);

        //Shared pref to fetch local data
        SharedPreferences sharedPreferences = getSharedPreferences("boraxcoin", Context.MODE_PRIVATE);

        // When nothing is stored, the literal text "NULL" is placed in the field.
        mail.setText(sharedPreferences.getString("email", "NULL"));
        name.setText(sharedPreferences.getString("name", "NULL"));

        //Set up loading dialog
        dialog = new Dialog(this);
        dialog.setContentView(R.layout.loading_layout);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Only UpdateProfileTask dismisses the dialog, on both success and failure.
        dialog.setCancelable(false);
    }

    public void backtosettings(View view) {
        Intent intent = new Intent(getApplicationContext(),home_area.class);
        startActivity(intent);
        overridePendingTransition(R.anim.nav_default_pop_enter_anim, R.anim.nav_default_pop_exit_anim);
        finish();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed runs first, and then home_area is started explicitly and this
        // activity is finished.
        super.onBackPressed();
        Intent intent = new Intent(getApplicationContext(),home_area.class);
        startActivity(intent);
        overridePendingTransition(R.anim.nav_default_pop_enter_anim, R.anim.nav_default_pop_exit_anim);
        finish();
    }


    public void updatefn(View view) {

        String e = mail.getText().toString().trim();
        String p = pass.getText().toString().trim();
        String n = name.getText().toString().trim();

        // The checks run in the order email, password, name, so only the first failure is shown;
        // for example, an empty email together with an empty name shows only the email message.
        if (e.isEmpty()){
            Toast.makeText(this, "Please Enter a Valid Email Address", Toast.LENGTH_SHORT).show();
        }else if (p.isEmpty()){
            Toast.makeText(this, "Please Enter a Valid Password", Toast.LENGTH_SHORT).show();
        }else if (n.isEmpty()){
            Toast.makeText(this, "Please Enter a Valid Name", Toast.LENGTH_SHORT).show();
        }else {
            // Only the presence of "@" is tested, so "a@" passes.
            if (e.contains("@")){
                dialog.show();
                do_updateprofile();
            }else {
                Toast.makeText(this, "Please Enter a Valid Email Address", Toast.LENGTH_SHORT).show();
            }
        }

    }

    private void do_updateprofile() {

        //Shared pref to fetch local data
        SharedPreferences sharedPreferences = getSharedPreferences("boraxcoin", Context.MODE_PRIVATE);
        String uId = sharedPreferences.getString("userID", "NULL");

        String url = "https://api.service.example/app-apis/accounts/updateprofileapi.php";


        // The unencoded form, which is used only if the encoding below throws.
        String data = "a="+uId.trim()+"&e="+mail.getText().toString().trim()+"&n="+name.getText().toString().trim()+"&p="+pass.getText().toString().trim();

        try {
            data = "a="+uId.trim()+"&e="+ URLEncoder.encode(mail.getText().toString().trim(), "UTF-8") +"&n="+URLEncoder.encode(name.getText().toString().trim(), "UTF-8")+"&p="+URLEncoder.encode(pass.getText().toString().trim(), "UTF-8");
        }catch (Exception e){
        }

        try {
            // uniCode is computed over the whole encoded form and appended last; if the algorithm
            // is unavailable, the request is sent without it.
            data += "&uniCode="+ uniCode.sha256_uniCode(data);
        } catch (NoSuchAlgorithmException ex) {
            ex.printStackTrace();
        }


        // data is passed twice: as the request body and as qry for the masked failure report.
        new UpdateProfileTask(this,sharedPreferences,data).execute(url, data);

    }

    public void goto_change_pass(View view) {
        startActivity(new Intent(this,update_password_scr.class));
        overridePendingTransition(R.anim.nav_default_pop_enter_anim, R.anim.nav_default_pop_exit_anim);
        finish();
    }

}
