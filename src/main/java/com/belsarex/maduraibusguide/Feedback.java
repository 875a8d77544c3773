package com.belsarex.maduraibusguide;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

/**
 * Lets the user write a message and hands it to the phone's mail app, addressed to the feedback
 * address kept in strings.xml.
 */
public class Feedback extends Common_pro
{
    EditText feedback_msg;
    Button send_btn;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feedback);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true); // enable back button

        code_for_ad(); //code for show ads in the particular page

        feedback_msg = (EditText) findViewById(R.id.feedback_msg);
        send_btn = (Button) findViewById(R.id.send_btn);

        send_btn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent mail = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + getString(R.string.feedback_email)));
                mail.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name) + " " + getString(R.string.feedback));
                mail.putExtra(Intent.EXTRA_TEXT, feedback_msg.getText().toString());
                startActivity(mail);
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp()
    {
        finish();
        return true;
    }
}
