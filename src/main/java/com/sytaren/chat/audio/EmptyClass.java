/*
 * Declares a public class that has no fields or methods.
 */
package com.sytaren.chat.audio;

public class EmptyClass {

}
