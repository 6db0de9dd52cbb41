/*
 * Creates the searcher and gives each call its own SharedContext around the given connection
 * settings.
 */
package com.seltenix.parametric;

import com.seltenix.parametric.view.impl.SharedContext;
import com.seltenix.search.SearchContext;

public class ParaSearcherFactory{
	public static ParaDocumentSearcher create(SearchContext ctx){return new DocSearcherImpl(new SharedContext(ctx));}
}
