/*
 * Pairs a reflected Method with the JSON parameters to call it with.
 */
package com.valrorex.Luxury.Hotel.Hostess.Girl.Job.Guest.House.Resort;

import java.lang.reflect.Method;

import org.json.JSONObject;

public class NDKMessage {
    public Method methodToCall ; 
    public JSONObject methodParams ;
}
