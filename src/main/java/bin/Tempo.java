package bin;

public class Tempo implements Runnable{
public volatile boolean t=true;	
	int i=0,inizio=0;
	public String getSecondi(){
		// Above 60 seconds the text is mm:ss, e.g. i=125 gives "02:05"; 60 or less gives two
		// digits.
		if (i>60){//Controllo se supero il minuto
			int minuti=i/60;
			String secondo,minuto;
			int ii=i-(minuti*60);
			if((""+minuti).length()==1)
				minuto="0"+minuti;
			   else minuto=""+minuti;
			if((""+ii).length()==1)
			secondo="0"+ii;
			else secondo=""+ii;
		return minuto+":"+secondo;
		}
		else{
			// Returned only while inizio is 1.
			if (inizio==1){
			return "-1";
			}
		if((i+"").length()==1)
		     return "0"+i;
		else
		return i+"";
		}
	}
	public void run() {
		while (t){
			// the first ticks only advance the start counter
			if (inizio>1){
				i+=1;

			}
			else
				inizio+=1;
			try{Thread.sleep(1000);}
			catch(Exception e){}
		}
	}

}
