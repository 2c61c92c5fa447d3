/*
 * Declares an empty public class with no fields or methods.
 */
package com.velbedor.alipay;

public class AlipayClient {
}
