/*
 * Sends one custom analytics event with a single name and value attribute through Crashlytics
 * Answers, but only while the static switch FabricLogKey.isLogAviable is on. Any Exception thrown
 * by the logging call is caught and dropped, so it does not reach the caller.
 */
package com.seltetra.theme_keyboard.Utility;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.seltetra.theme_keyboard.staticData.FabricLogKey;

public class FabricLog {

    public static void Log(String eventName,String parameterName,String parameterValue)
    {
        if(FabricLogKey.isLogAviable)
        {
            try {
                Answers.getInstance().logCustom(new CustomEvent(eventName)
                        .putCustomAttribute(parameterName, parameterValue));
            }
            catch (Exception e)
            {

            }
        }
    }
}
