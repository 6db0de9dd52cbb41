// Example: searches, prints the documents and views, narrows by the first color.
import com.seltenix.parametric.*;
import com.seltenix.parametric.view.EnumView;
import com.seltenix.search.*;
import com.seltenix.search.query.Query;
import java.util.*;

public class ParaSearchExample{
	public static void main(String[] args)throws Exception{
		// args[0] is the host and args[1] the port, parsed as an int. args[2] is the query text,
		// used for both searches.
		ParaDocumentSearcher s=ParaSearcherFactory.create(new SearchContext(args[0],Integer.parseInt(args[1])));
		VResultSet r=s.search(new Query(args[2]));
		System.out.println(r.getNumHits()+" hits of "+r.getNumProcessed()+": "+Arrays.toString(r.getDocs()));
		for(Object v:Collections.list(s.getAllViews()))
			for(FieldEnum f:((EnumView)v).getFieldEnums())System.out.println(((EnumView)v).getName()+": "+f.getValue()+" "+f.getHits());
		EnumView color=s.getEnumView("color");
		// The selection applies to the next search, so the same query runs again below to get the
		// narrowed hit count.
		color.setSelection(color.getFieldEnums()[0].getValue());
		System.out.println(s.search(new Query(args[2])).getNumHits()+" hits in "+color.getSelections()[0]);
	}
}
