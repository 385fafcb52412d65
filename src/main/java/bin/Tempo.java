package bin;

public class Tempo implements Runnable{
public volatile boolean attivo=true;	
	int secondi=0,inizio=0;
	public String getSecondi(){
		// Above 60 seconds the text is mm:ss, e.g. secondi=125 gives "02:05"; 60 or less gives two
		// digits.
		if (secondi>60){//Controllo se supero il minuto
			int minuti=secondi/60;
			String secondo,minuto;
			int restoSecondi=secondi-(minuti*60);
			if((""+minuti).length()==1)
				minuto="0"+minuti;
			   else minuto=""+minuti;
			if((""+restoSecondi).length()==1)
			secondo="0"+restoSecondi;
			else secondo=""+restoSecondi;
		return minuto+":"+secondo;
		}
		else{
			// Returned only while inizio is 1.
			if (inizio==1){
			return "-1";
			}
		if((secondi+"").length()==1)
		     return "0"+secondi;
		else
		return secondi+"";
		}
	}
	public void run() {
		while (attivo){
			// the first ticks only advance the start counter
			if (inizio>1){
				secondi+=1;

			}
			else
				inizio+=1;
			try{Thread.sleep(1000);}
			catch(Exception e){}
		}
	}

}
