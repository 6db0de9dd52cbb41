/*
 * Links the searcher and the view manager: the connection settings plus the latest search handle,
 * which is null until a search stores one.
 */
package com.seltenix.parametric.view.impl;

import com.seltenix.search.SearchContext;
import com.seltenix.xmit.k2.para.PISearchHandle;

public class SharedContext{
	public PISearchHandle resultHandle;
	private SearchContext _searchContext;

	public SharedContext(SearchContext ctx){_searchContext=ctx;}
	public SearchContext getSearchContext(){return _searchContext;}
	public boolean isVerbose(){return _searchContext.isVerbose();}
}
