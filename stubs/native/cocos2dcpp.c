/*
 * Stand-in for libcocos2dcpp.so, the Cocos2d-x engine and C++ game that AppActivity loads.
 * It is not the game: it only takes the messages that AndroidNDKHelper sends to C++ and
 * writes each one to stderr as "cocos2dcpp: <json>".
 */
#include <jni.h>
#include <stdio.h>

JNIEXPORT void JNICALL
Java_com_valrorex_Luxury_Hotel_Hostess_Girl_Job_Guest_House_Resort_AndroidNDKHelper_CPPNativeCallHandler(
        JNIEnv *env, jclass clazz, jstring json) {
    const char *text = (*env)->GetStringUTFChars(env, json, NULL);
    if (text == NULL)
        return;
    fprintf(stderr, "cocos2dcpp: %s\n", text);
    fflush(stderr);
    (*env)->ReleaseStringUTFChars(env, json, text);
}
