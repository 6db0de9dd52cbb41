/*
 * Runs a parametric search through the PI service and keeps the enum, attribute and tree views in
 * step with its result. The setters write into one K2PISearchNewArg request that is reused by
 * every search, and most of them lock on that object. search passes the query and the
 * EnumManager's current selections to paraSearch, which fills the request and may append an extra
 * select for the ignore-empty flag before sending it. After a search succeeds, every view is
 * marked unsorted, the returned handle is stored in the shared context, and the EnumManager
 * intersects the views. Views are looked up by lower-cased name in the EnumManager's data.
 */
package com.seltenix.parametric;

import com.seltenix.parametric.view.AttributeView;
import com.seltenix.parametric.view.EnumView;
import com.seltenix.parametric.view.KTreeView;
import com.seltenix.parametric.view.impl.EnumContainer;
import com.seltenix.parametric.view.impl.EnumManager;
import com.seltenix.parametric.view.impl.SharedContext;
import com.seltenix.recommend.AdaptiveRanker;
import com.seltenix.search.SearchException;
import com.seltenix.search.VResultSet;
import com.seltenix.search.query.Query;
import com.seltenix.services.ServiceManager;
import com.seltenix.xmit.ServerException;
import com.seltenix.xmit.k2.para.K2PIBrowseSelect;
import com.seltenix.xmit.k2.para.K2PISearchNewArg;
import com.seltenix.xmit.k2.para.PISearchHandle;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

class DocSearcherImpl implements ParaDocumentSearcher{
    /**
     * One request object per searcher: its fields keep their values between searches, so settings
     * such as doc keys or sort spec apply until they are changed.
     */
    private K2PISearchNewArg _srchArg;
	   private SharedContext _ctx;
	   /**
	    * Supplies the selections and index names for each search, and after a search its intersect
	    * updates the views.
	    */
	   EnumManager _enumManager;
	   Vector _collectionFields;
	   private String[] _docKeys;
	   private AdaptiveRanker _ranker;    
	   /**
	    * When true and at least one selection exists, paraSearch adds one extra select to the
	    * request; the same value is passed to the EnumManager through setFlags.
	    */
	   private boolean _ignoreEmpty;
	   
	   
	   DocSearcherImpl(SharedContext ctx){
		   _ctx=ctx;
		   _srchArg=new K2PISearchNewArg();
		   _enumManager=new EnumManager();
		   _enumManager.setSharedContext(ctx);
		   _ranker = new AdaptiveRanker();
		   _collectionFields=new Vector();
	   }
	   
	   
	    /**
     * Makes a reference to AdaptiveRanker Object.
     * @return the AdaptiveRanker Object
     *
     */
    public AdaptiveRanker getAdaptiveRanker() {
        return _ranker;
    }

	    /**
     * Sets values for Search Time Query Log Information.
     * @param name_ of attribute
     * @param value_  of attribute
     *
     */
    public void addQueryLogEntry(String name_ ,String value_ ) {
        synchronized(_srchArg)
        {
            // Pairs build up in the request and are sent with every later search.
            _srchArg._clientSpecificPairArray.addProperty(name_,value_);
        }
    }

	   
	   /**
     * Removes the docKey constraints, so the search is no longer restricted
     * to specific documents.
     */
    public void removeDocKeys()
    {
        synchronized(_srchArg)
        {
            // A null docKeys array lifts the document restriction for the next search.
            _srchArg._docKeys=null;
        }
    }

	   
	   public void setDocKeys(String[]docKeys_)
	   {
	       synchronized(_srchArg)
	       {
	           _srchArg._docKeys=docKeys_;
	       }
	   }
	   
	   
	   public void setSourceQuery(Query qry)
	   {
	       _srchArg._sourceQuery = qry;
	   }
	   
	   /**returns the query set*/
	   public Query getSourceQuery()
	   {
	       return (_srchArg._sourceQuery);
	   }
	   
	   /**
     * Sets the maximum number of documents to be fetched.
     * @param maxDocs_ the maximum number of documents to be fetched
     */
    public void setMaxDoc(long maxDocs_)
    {
        synchronized(this)
        {
            synchronized(_srchArg)
            {
                // Read back by getMaxDoc and sent with each later search.
                _srchArg._maxDocs = maxDocs_ ;
            }
        }
    }
    /**
     * Returns the maximum number of documents to be fetched.
     * @return the maximum number of documents to be fetched.
     */
    public long getMaxDoc()
    {
        synchronized(this)
        {
            return _srchArg._maxDocs ;
        }
    }
    /**Returns the sort specification which is set for this DocumentSearcher
     * object.
     * @return String
     */
    public String   getSortSpec()
    {
        return ( _srchArg._sortSpec) ;
    }
    /**Sets the sort specification for this Document Searcher object.
     */
    public void   setSortSpec(String sortSpec)
    {
        synchronized(_srchArg)
        {
            _srchArg._sortSpec = sortSpec ;
        }
    }
    /**Sets the expected format for a date field for this Document Searcher object.
     */
    public void   setDateOutputFormat(String outputFormat)
    {
        synchronized(_srchArg)
        {
            _srchArg._dateOutputFormat = outputFormat ;
        }
    }
    /**Returns the expected format for a date field for this Document Searcher object.
     * @return String
     */
    public String   getDateOutputFormat()
    {
        return ( _srchArg._dateOutputFormat) ;
    }
	   
	   
	   
	   public void ignoreEmptySelections(boolean b)
	   {
	        synchronized(_srchArg)
	        {
	           // The flag is kept here for paraSearch and also handed to the EnumManager, under
	           // the request lock.
	           _ignoreEmpty=b;
	            _enumManager.setFlags(_ignoreEmpty);
	        }
	            
	   }
	   
	   
	   /**
	    * The EnumManager's selections are read before the call, so only views selected at this
	    * point constrain this search.
	    */
	   public VResultSet search(Query query) throws IOException,SearchException{
	       try{ParametricResult result=paraSearch(query,
	               _enumManager.getSelections());
	       //setting sort to unsorted state
	       
	       Enumeration enums=_enumManager.getViewIterator();
	       while (enums.hasMoreElements()){
	           EnumContainer ec=(EnumContainer)enums.nextElement();
	           // Every view is marked unsorted after each search, so an earlier sort choice does
	           // not carry over to the new result.
	           ec.sortState=EnumView.SORT_STATE_UNSORTED;
	       }
	       
	       
	        // The new handle is stored in the shared context before intersect runs.
	        _ctx.resultHandle=result.searchHandle;
	        _enumManager.intersect();
	       if (_ctx.isVerbose())
	           System.out.println("parametric search and enum fetch completed");
	        return result;
	       }catch (ParametricIOException e){
	           throw new IOException(e.getMessage());
	       }catch (ParametricException pexcep){throw new SearchException(pexcep.getMessage());}
	   
	   }
	   
	   public AttributeView getAttributeView(String name){
	       // The name is lower-cased before lookup, and the enum and KTree lookups use the same
	       // map, so a name that maps to another view type fails the cast with ClassCastException.
	       return (AttributeView)_enumManager.getEnumData().get(name.toLowerCase());
	   }
	   
	   public EnumView getEnumView(String name){
	       return (EnumView)_enumManager.getEnumData().get(name.toLowerCase());

	   }
	   
	   public void refreshViews() throws IOException,SearchException{
	       try{
	           // Recomputes the views from the current selections without sending a new search.
	           _enumManager.intersect();
	       }catch (ParametricException pe){throw new SearchException(pe.getMessage());}
	   }
	   
	   public void removeAllSelections(){
	       _enumManager.removeAllSelections();
	   }
	   
	   public KTreeView getKTreeView(String name){
	       return (KTreeView)_enumManager.getEnumData().get(name.toLowerCase());
	   }
	   
	   private ParametricResult paraSearch(Query q,K2PIBrowseSelect[] selections)	throws ParametricException{
       ParametricResult paraResultSet=new ParametricResult(q);
       // The result keeps a reference back to the searcher that produced it.
       paraResultSet.owner = this ;
       
       synchronized(_srchArg)
       {
           // The caller holds the request lock, so the index names, query, selections and ranker
           // are set together.
           setSearchSpec();
           _srchArg._query=q;
           _srchArg._selectArray=selections;          
           _srchArg._ranker = _ranker;
           // append an extra select carrying the ignore-empty-sections flag
           if (_srchArg._selectArray!= null && 
                   _srchArg._selectArray.length > 0 && _ignoreEmpty) {
                K2PIBrowseSelect[] _selectIgnoreEmptySections=new K2PIBrowseSelect[1];
                _selectIgnoreEmptySections[0]=new K2PIBrowseSelect();
                _selectIgnoreEmptySections[0]._enumString= 
                    _enumManager.getIgnoreEmptySectionFlag();
                _selectIgnoreEmptySections[0]._queryQuestion = null;
                _selectIgnoreEmptySections[0]._name =
                    _enumManager.getIgnoreEmptySectionFlag();
                _selectIgnoreEmptySections[0]._props = new String[1] ;
                _selectIgnoreEmptySections[0]._props[0] = "*";
                
                // Originals are copied first and the flag select last, so existing selects keep
                // their positions.
                K2PIBrowseSelect[] selectBrowse= new K2PIBrowseSelect
                [_srchArg._selectArray.length + _selectIgnoreEmptySections.length];
                System.arraycopy(_srchArg._selectArray, 
                         0, selectBrowse, 0, 
                        _srchArg._selectArray.length);
                System.arraycopy(_selectIgnoreEmptySections, 
                        0, selectBrowse, 
                        _srchArg._selectArray.length, 
                        _selectIgnoreEmptySections.length);
                _srchArg._selectArray = selectBrowse;
            }
           // A null query leaves the precision from the previous search in the request.
           if (q!=null)_srchArg._precision=q.getPrecision();
       }
       try{
           // The service call is made after the request lock is released.
           PISearchHandle ph=ServiceManager.getPIService(_ctx.getSearchContext()).search(_srchArg)._handle;
           paraResultSet.searchHandle=ph;
           // Hit and processed counts are copied from the handle into the result.
           paraResultSet.setNumHits(ph._numHits);
           paraResultSet.setNumProcessed(ph._numProcs);
           return paraResultSet;
       }catch (IOException ioe){throw new ParametricIOException(ioe.getMessage());}
       catch (ServerException se){throw new ParametricException("Server Exception #"
                        +se.getCode()+ ": \n"+se.getMessage());}catch (Exception e){throw new ParametricException(e.getMessage());}
   }
   private void setSearchSpec(){
  	  // Called only from paraSearch, inside the request lock.
  	  _srchArg._paraIndexNames=_enumManager.pisToQuery();	   
   }
   
   
   public Enumeration getAllViews(){
       // The same iterator search walks to reset sort states.
       return _enumManager.getViewIterator();
   }
}
