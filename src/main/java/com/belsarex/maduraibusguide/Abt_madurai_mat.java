package com.belsarex.maduraibusguide;

/**
 * Shows the text about Mattuthavani Bus Stand.
 */
public class Abt_madurai_mat extends Abt_madurai_ara
{
    {
        about_text = R.string.abt_mat_text;
    }
}
