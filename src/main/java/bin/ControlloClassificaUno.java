/*
 * Keeps a high-score table in the "searace" record store, each record being a name and a time
 * joined by a space. The two-argument constructor opens the store, seeds ten placeholder rows if
 * it is empty, ranks the new time against the rows and rewrites them to insert it, then rereads
 * the rows and closes the store. The no-argument constructor seeds and reads without ranking. The
 * last rows read are returned by getClassifica. Each step catches its own errors and prints them
 * to standard error, so a failing step does not stop the later ones.
 */
package bin;

import java.util.Vector;

import javax.microedition.lcdui.TextField;
import javax.microedition.rms.RecordStore;

public class ControlloClassificaUno {
	
	/**
	 * Supplies the name written into an inserted row; only the two-argument constructor sets it.
	 */
	private TextField text;
	private Vector vecRitorno;
	private RecordStore rs = null;
	static final String REC_STOREUNO = "searace";
	private Vector vecControllo;
	
	private static int ultimoRecordID = 0; 
	/**
	 * Time to rank, parsed like the stored times: the parts before and after a colon are joined
	 * into one integer.
	 */
	private String tempoPassato;
	
	public ControlloClassificaUno(TextField tf, String t) {
		tempoPassato = t;
		text = tf;
		
		// Order matters: the store must be open and seeded before readRecords ranks and rewrites,
		// and readRecordsNuovi runs afterwards so vecRitorno holds the updated table.
		openRecStore();
		writeRecord("");
		readRecords();
		readRecordsNuovi();
		closeRecStore();                           
	}
	
	/**
	 * Loads the table for display without ranking any time.
	 */
	public ControlloClassificaUno() {
		openRecStore();
		writeRecord("");
		readRecordsNuovi();
		closeRecStore();                           
	}
	
	//------- Utlità Varie -----------
	public void openRecStore() {
		try {
			// Passing true creates the store on first use.
			rs = RecordStore.openRecordStore(REC_STOREUNO, true );
			
		} catch (Exception e) {
			db(e.toString());
		}
	}
	
	public void closeRecStore() {
		try {
			rs.closeRecordStore();
		} catch (Exception e) {
			db(e.toString());
		}
	}
	
	/**
	 * Removes the whole store, rows included; the next open recreates it empty and writeRecord
	 * seeds it again.
	 */
	public void deleteRecStore() {
		if (RecordStore.listRecordStores() != null) {
			try {
				RecordStore.deleteRecordStore(REC_STOREUNO);
			} catch (Exception e) {
				db(e.toString());
			}
		}
	}
	
	//----- Lettura/Scrittura Record-----------
	
	public void writeRecord(String str){		
		// Placeholder row; its time 10:00 parses to 1000, so any new time up to that value takes
		// its place.
		byte[] recVuoto = "_______________ 10:00".getBytes(); 
		
		// Seeding happens only on an empty store; once rows exist the call writes nothing.
		try {
			// classifica vuota: dieci righe con il tempo predefinito
			if (rs.getNumRecords() <= 0) {
				try {
					rs.addRecord(recVuoto, 0, recVuoto.length);
					rs.addRecord(recVuoto, 0, recVuoto.length);
					rs.addRecord(recVuoto, 0, recVuoto.length);
					rs.addRecord(recVuoto, 0, recVuoto.length);
					rs.addRecord(recVuoto, 0, recVuoto.length);
					rs.addRecord(recVuoto, 0, recVuoto.length);
					rs.addRecord(recVuoto, 0, recVuoto.length);
					rs.addRecord(recVuoto, 0, recVuoto.length);
					rs.addRecord(recVuoto, 0, recVuoto.length);
					rs.addRecord(recVuoto, 0, recVuoto.length);					
				} catch (Exception e) {
					db(e.toString());
				}
			}
			
		} catch(Exception e) {
			db(e.toString());
		}
	}
	
	public void readRecords() {
		vecControllo = new Vector();
		try {
			byte[] temp = new byte[5];
			// Reading IDs 1 to getNumRecords works because rows are only added as the ten seeds
			// and are afterwards overwritten in place.
			for (int i = 1; i <= rs.getNumRecords(); i++) {
				// The buffer only grows, to the largest record seen so far, and len bounds each
				// string.
				if ( rs.getRecordSize(i) > temp.length ) {
					temp = new byte[rs.getRecordSize(i)];					
				}
				int len = rs.getRecord(i, temp, 0);
				String data = new String(temp, 0 , len);			
				vecControllo.addElement(data);				
			}
		
		// Runs inside the try, so a time that fails to parse stops the ranking and is only
		// printed.
		controlloTempo(vecControllo);
		
		} catch (Exception e) {
			db(e.toString());
		}
	}
	
	/**
	 * Same read as readRecords but into vecRitorno and without ranking; this is the list
	 * getClassifica returns.
	 */
	public void readRecordsNuovi() {
		vecRitorno = new Vector();
		try {
			byte[] temp = new byte[5];
			for (int i = 1; i <= rs.getNumRecords(); i++) {
				if ( rs.getRecordSize(i) > temp.length ) {
					temp = new byte[rs.getRecordSize(i)];					
				}
				int len = rs.getRecord(i, temp, 0);
				String data = new String(temp, 0 , len);			
				vecRitorno.addElement(data);				
			}
		} catch (Exception e) {
			db(e.toString());
		}
	}
	
	public Vector getClassifica() {
		return vecRitorno;
		
	}
	
	/**
	 * Walks the rows from the top and acts on the first whose time is not below the new one. Both
	 * times lose their colon and are read as one integer: "2:35" becomes 235 and the seed "10:00"
	 * becomes 1000, so 235 <= 1000 puts the new row there.
	 */
	private void controlloTempo(Vector vec_t) {
		String str = null, tempo, primoPT, secondoPT;
		int primoVR, secondoVR;

		String nuovoStr;
		int count = vec_t.size();
		
		for (int i = 0; i < count; i++) {
			int punto;
			
			str = (String) vec_t.elementAt(i);
			
			punto = str.lastIndexOf(" ");
			
			// The time is everything after the last space, so a name may hold spaces.
			tempo = str.substring(punto + 1);
			
			//sistemare i due punti
			int punteggiatura = tempo.indexOf(":");
			if (punteggiatura != -1) {
				primoPT = tempo.substring(0, punteggiatura);	//Primo tempo > :
				secondoPT = tempo.substring(punteggiatura + 1); //secondo tempo < :
				
			} else {
				primoPT = "";
				secondoPT = tempo;
			}
			
			String primoNuovo, secondoNuovo;
			int punt = tempoPassato.indexOf(":");
			if (punt != -1) {
				primoNuovo = tempoPassato.substring(0, punt);	//Primo tempo > :
				secondoNuovo = tempoPassato.substring(punt + 1); //secondo tempo < :
				
			} else {
				primoNuovo = "";
				secondoNuovo = tempoPassato;
			}
			primoVR = Integer.parseInt(primoPT + secondoPT);
			secondoVR = Integer.parseInt(primoNuovo + secondoNuovo);
			
			// Ties go to the new entry because the test is <=.
			if (secondoVR <= primoVR) {				
				byte[] rec = (text.getString() + " " + tempoPassato).getBytes();
				
				//scambio l'elemento nel vec								
				try {
					rs.setRecord(i + 1, rec, 0 , rec.length);
					
					//rimescolo tutto dentro il file 
					byte[] recSpostato = str.getBytes();
					// l'indice avanza fino in fondo: il ciclo esterno termina dopo lo spostamento
					for (i++; i < count; i++) {
						nuovoStr = (String) vec_t.elementAt(i);
						
						rs.setRecord(i + 1, recSpostato, 0, recSpostato.length);
						recSpostato = nuovoStr.getBytes();
					}
				} catch (Exception e) {
					db(e.toString());
				}
					
			}
		}	
		
	}
	
	private void db(String s) {
		System.err.println("Msg: " + s);
	}
}
