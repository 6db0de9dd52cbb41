/*
 * Builds a new PIService from a context's host and port on every call.
 */
package com.seltenix.services;

import com.seltenix.search.SearchContext;
import com.seltenix.xmit.k2.para.PIService;

public class ServiceManager{
	public static PIService getPIService(SearchContext ctx){return new PIService(ctx.getHost(),ctx.getPort());}
}
