/*
 * Declares an empty final class with no fields or methods.
 */
package com.calnonia.simoji.global;

public final class WebConstantParams {}
