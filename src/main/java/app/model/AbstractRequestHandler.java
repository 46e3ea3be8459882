/*
 * Abstract e implementation whose subclasses build an i_2 request from an item and options, or a
 * fallback from options alone.
 */
package app.model;

import W5.m0_2;

import X5.f_2;

import P5.i_2;

import g5.e;

public abstract class AbstractRequestHandler implements e {
    public abstract i_2 createFallback(f_2 options);
    public abstract i_2 createRequest(m0_2 item, f_2 options);
}
