package com.valrorex.Luxury.Hotel.Hostess.Girl.Job.Guest.House.Resort;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Carries messages between the C++ game and Java. Both ways a message is
 * {"calling_method_name":"<name>","calling_method_params":{...}}.
 */
public class AndroidNDKHelper {

    private static final String CALLING_METHOD_NAME = "calling_method_name";
    private static final String CALLING_METHOD_PARAMS = "calling_method_params";

    private static Object callReciever;
    private static Handler ndkHandler;

    private static native void CPPNativeCallHandler(String json);

    /**
     * The receiver's methods are run on the main looper, whichever thread the message comes from.
     */
    public static void SetNDKReciever(Object reciever) {
        callReciever = reciever;
        ndkHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                NDKMessage message = (NDKMessage) msg.obj;
                try {
                    message.methodToCall.invoke(callReciever, message.methodParams);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
    }

    /**
     * Called by C++, from the GL thread. A name with no public method taking one JSONObject, or
     * text that is not JSON, is logged and nothing is called.
     */
    public static void RecieveCppMessage(String json) {
        try {
            JSONObject obj = new JSONObject(json);
            NDKMessage message = new NDKMessage();
            message.methodToCall = callReciever.getClass().getMethod(obj.getString(CALLING_METHOD_NAME), JSONObject.class);
            message.methodParams = obj.optJSONObject(CALLING_METHOD_PARAMS);
            ndkHandler.sendMessage(ndkHandler.obtainMessage(0, message));
        } catch (Exception e) {
            Log.e("NDKHelper", "Message not handled: " + json, e);
        }
    }

    public static void SendMessageWithParameters(String methodName, JSONObject params) {
        JSONObject obj = new JSONObject();
        try {
            obj.put(CALLING_METHOD_NAME, methodName);
            obj.put(CALLING_METHOD_PARAMS, params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String json = obj.toString();
        Log.d("NDKHelper", json);
        CPPNativeCallHandler(json);
    }
}
