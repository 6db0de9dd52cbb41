// Stand-in for the parametric index server, which cannot be had here: it searches a catalog file.
package k2stub;

import com.seltenix.xmit.ServerException;
import com.seltenix.xmit.k2.para.*;
import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.text.SimpleDateFormat;
import java.util.*;

public class PIServer extends Thread{
	ServerSocket _socket;
	String[] _cols;
	List<String> _names;
	List<String[]> _rows=new ArrayList<>();

	public PIServer(String catalog,int port)throws IOException{
		for(String l:Files.readAllLines(Paths.get(catalog)))_rows.add(l.split("\\|"));
		_cols=_rows.remove(0);
		_names=Arrays.asList(String.join("|",_cols).replaceAll(":\\w+","").split("\\|"));
		_socket=new ServerSocket(port,50,InetAddress.getLoopbackAddress());
		setDaemon(true);
		start();
	}
	public int getPort(){return _socket.getLocalPort();}
	public static void main(String[] args)throws Exception{new PIServer(args[0],Integer.parseInt(args[1])).join();}

	public void run(){
		while(true)try(Socket s=_socket.accept()){
			Object res;
			try{res=search((K2PISearchNewArg)new ObjectInputStream(s.getInputStream()).readObject());}
			catch(Exception e){res=e instanceof ServerException?e:new ServerException(1,e.toString());}
			new ObjectOutputStream(s.getOutputStream()).writeObject(res);
		}catch(IOException e){}
	}
	static int cmp(String a,String b){
		try{return Double.compare(Double.parseDouble(a),Double.parseDouble(b));}catch(NumberFormatException e){return a.compareTo(b);}
	}
	boolean holds(String[] row,K2PIBrowseSelect s){
		int c=_names.indexOf(s._name);
		String e=s._enumString==null?"":s._enumString+":";
		if(c>=0)for(String v:row[c].split(";")){
			if(!v.startsWith(e))continue;
			v=v.substring(e.length());
			for(String p:s._props){
				String[] r=p.split("\\.\\.",2);
				if(v.equals(p)||v.startsWith(p+"/")||r.length==2&&cmp(v,r[0])>=0&&cmp(v,r[1])<=0)return true;
			}
		}
		return false;
	}

	K2PISearchNewRes search(K2PISearchNewArg a)throws Exception{
		System.out.println("query log: "+(a._query==null?null:a._query.getText())+" | "
			+(a._sourceQuery==null?null:a._sourceQuery.getText())+" | "+a._clientSpecificPairArray._pairs);
		K2PISearchNewRes res=new K2PISearchNewRes();
		PISearchHandle h=res._handle=new PISearchHandle();
		List<String> words=Arrays.asList(a._query==null?new String[0]:a._query.getText().toLowerCase().split("\\W+"));
		List<String[]> hits=new ArrayList<>();
		for(String[] r:_rows)if(a._docKeys==null||Arrays.asList(a._docKeys).contains(r[0])){
			h._numProcs++;
			List<String> doc=Arrays.asList(String.join(" ",r).toLowerCase().split("\\W+"));
			if(words.stream().filter(doc::contains).count()*100>=a._precision*words.size())hits.add(r);
		}
		List<K2PIBrowseSelect> sel=new ArrayList<>(Arrays.asList(a._selectArray==null?new K2PIBrowseSelect[0]:a._selectArray));
		boolean skipEmpty=sel.removeIf(s->s._name.equals("ignoreEmptySelections"));
		for(K2PIBrowseSelect s:sel){
			List<String[]> kept=new ArrayList<>();
			for(String[] r:hits)if(holds(r,s))kept.add(r);
			if(!skipEmpty||!kept.isEmpty())hits=kept;
		}
		List<K2PIIndex> idx=new ArrayList<>();
		for(int c=0;c<_cols.length;c++){
			K2PIIndex x=new K2PIIndex();
			x._name=_names.get(c);
			if(x._name.equals(_cols[c])||a._paraIndexNames!=null&&!Arrays.asList(a._paraIndexNames).contains(x._name))continue;
			x._type=_cols[c].split(":")[1];
			Map<String,Long> counts=new LinkedHashMap<>();
			for(String[] r:_rows){long n=hits.contains(r)?1:0;for(String v:r[c].split(";"))counts.merge(v,n,Long::sum);}
			x._values=counts.keySet().toArray(new String[0]);
			x._counts=counts.values().stream().mapToLong(n->n).toArray();
			idx.add(x);
		}
		h._indexes=idx.toArray(new K2PIIndex[0]);
		if(a._sortSpec!=null){
			String[] f=a._sortSpec.split(" ");
			int c=_names.indexOf(f[0]);
			if(c<0)throw new ServerException(2,"unknown sort field "+f[0]);
			Comparator<String[]> o=(x,y)->cmp(x[c],y[c]);
			hits.sort(f.length>1&&f[1].equals("desc")?o.reversed():o);
		}
		h._numHits=hits.size();
		h._docs=new Properties[(int)Math.min(hits.size(),a._maxDocs)];
		for(int i=0;i<h._docs.length;i++){
			h._docs[i]=new Properties();
			for(int c=0;c<_cols.length;c++){
				String v=hits.get(i)[c];
				if(a._dateOutputFormat!=null&&v.matches("\\d{4}-\\d\\d-\\d\\d"))
					v=new SimpleDateFormat(a._dateOutputFormat).format(new SimpleDateFormat("yyyy-MM-dd").parse(v));
				h._docs[i].setProperty(_names.get(c),v);
			}
		}
		return res;
	}
}
