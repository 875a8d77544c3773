package com.belsarex.maduraibusguide;

import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Shows the text about Arapalayam Bus Stand. The other about screens extend it with their own
 * text.
 */
public class Abt_madurai_ara extends Common_pro
{
    TextView abt_txt;
    int about_text = R.string.abt_ara_text;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.abt_madurai);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true); // enable back button

        code_for_ad(); //code for show ads in the particular page

        abt_txt = (TextView) findViewById(R.id.abt_txt);
        abt_txt.setTypeface(Typeface.createFromAsset(getAssets(), "Candarab.ttf"));
        abt_txt.setText(about_text);
    }

    @Override
    public boolean onSupportNavigateUp()
    {
        finish();
        return true;
    }
}
