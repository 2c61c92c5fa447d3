/* Stand-in for libgame.so, the game's cocos2d-x native code: each JNI function of ShopHandler
 * only reports what it was given to the Android log, under the tag "game". */
#include <jni.h>
#include <stdio.h>

static void report(JNIEnv *env, const char *format, int a, int b) {
	char text[64];
	snprintf(text, sizeof text, format, a, b);
	jclass log = (*env)->FindClass(env, "android/util/Log");
	jmethodID i = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
	(*env)->CallStaticIntMethod(env, log, i, (*env)->NewStringUTF(env, "game"), (*env)->NewStringUTF(env, text));
}

#define JNI(name) JNIEXPORT void JNICALL Java_com_velbedor_pandahug_ShopHandler_##name

JNI(nativePaySucessCallBaack)(JNIEnv *env, jclass c, jint itemid) { report(env, "pay success %d", itemid, 0); }
JNI(nativeAddCoin)(JNIEnv *env, jclass c, jint type, jint addnum) { report(env, "add coin %d %d", type, addnum); }
JNI(nativeSettingMusic)(JNIEnv *env, jclass c, jboolean on) { report(env, on ? "music on" : "music off", 0, 0); }
JNI(nativeShowWaitLayer)(JNIEnv *env, jclass c) { report(env, "show wait layer", 0, 0); }
JNI(nativeHideWaitLayer)(JNIEnv *env, jclass c) { report(env, "hide wait layer", 0, 0); }
