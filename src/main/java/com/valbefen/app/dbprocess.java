/*
 * Declares an interface with no members, so implementing it requires nothing.
 */
package com.valbefen.app;

public interface dbprocess {
}
