// Stands in for the Adjust SDK's log levels (SUPRESS is the SDK's own spelling).
package com.adjust.sdk;

public enum LogLevel {
    SUPRESS
}
