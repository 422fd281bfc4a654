/*
 * Empty class in the device package, declaring no fields or methods.
 */
package com.alvabex.utility.device;

public class DeviceConstants {
}
