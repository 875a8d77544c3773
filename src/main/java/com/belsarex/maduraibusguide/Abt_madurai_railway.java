package com.belsarex.maduraibusguide;

/**
 * Shows the text about Madurai Junction railway station.
 */
public class Abt_madurai_railway extends Abt_madurai_ara
{
    {
        about_text = R.string.abt_railway_text;
    }
}
