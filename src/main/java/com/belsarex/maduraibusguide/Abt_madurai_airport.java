package com.belsarex.maduraibusguide;

/**
 * Shows the text about Madurai Airport.
 */
public class Abt_madurai_airport extends Abt_madurai_ara
{
    {
        about_text = R.string.abt_airport_text;
    }
}
