/*
 * Declares Hook in the hooks package as a class with no members.
 */
package net.lannodor.boosters.hooks;

public class Hook {

}
