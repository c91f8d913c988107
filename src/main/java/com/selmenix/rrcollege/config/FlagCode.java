/*
 * Integer flag constants with distinct values, so they can be compared with == or used as switch
 * cases.
 */
package com.selmenix.rrcollege.config;

public class FlagCode {
    public static final int DAYSTATE = 0X01;
    public static final int NIGHTSTATE = 0X02;
    public static final int ISFinish = 0X0A;
    public static final int ALLFinish = 0X14;
    public static final int SINGLE = 0X1E;
    public static final int MUTIL = 0X28;
}
