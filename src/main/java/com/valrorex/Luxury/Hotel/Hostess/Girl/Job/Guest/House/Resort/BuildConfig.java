package com.valrorex.Luxury.Hotel.Hostess.Girl.Job.Guest.House.Resort;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public final static boolean DEBUG = false;
}
