/*
 * Checked exception type that has no fields or messages of its own.
 */
package com.zennevel.telematics.data;

public class IllegalDataBaseException extends Exception
{}
