/*
 * Ad slot keys; ActivityExt builds full-screen controllers from I_ keys and native ones from N_
 * keys.
 */
package com.zalvarex.yuyu.bean;

/**
 * Ad slots. M_ALL holds the totals over every slot.
 */
public enum MOB {
    M_ALL, I_AWAIT, I_STOP, I_BACK, I_CONNECT, I_DISCONNECT, I_SPEED, N_RESULT, N_AWAIT
}
