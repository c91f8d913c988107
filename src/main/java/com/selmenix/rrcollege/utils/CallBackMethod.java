/*
 * Passes pos straight to callBack.BackCall; a null callBack throws NullPointerException.
 */
package com.selmenix.rrcollege.utils;

import com.selmenix.rrcollege.listener.CallBack;

/**
 * 把循环变量作为final参数交给回调
 */
public class CallBackMethod {

    public static void CallBack(int pos, CallBack callBack) {
        callBack.BackCall(pos);
    }
}
