/*
 * Stand-in for the ad SDK's AdRequest (an ad service, not rebuilt here): a request carries nothing.
 */
package com.google.ads;

/**
 * Unlike the SDK's AdRequest, this one takes no keywords or test devices.
 */
public class AdRequest {
}
