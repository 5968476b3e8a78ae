/*
 * Empty class with no fields, methods or behavior.
 */
package com.dradalor.ytxads.component.banner;

public class AdBaseAdapter  {

}
