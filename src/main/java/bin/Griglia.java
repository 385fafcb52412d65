/*
 * Models one cell of a grid at coordinates qualeX, qualeY, holding eight counters, one per
 * neighbour direction, and a current direction stato. aggiungiStato raises the counters that face
 * the current direction. When any counter reaches 11, cambioGriglia reports it and getNuovaGriglia
 * builds the cell one step that way, carrying some counters across. isVedoBoa tests whether one
 * cell is at, or one step to a given side of, another. These methods work only on the cells passed
 * to them, never on this instance.
 */
package bin;

public class Griglia {
	
	/**
	 * Class Griglia per la gestione degli stati della Griglia
	 */
	
	private int idStato1, idStato2, idStato3, idStato4, idStato5, idStato6, idStato8, idStato7; //in senso orario partendo dall'alto
	/**
	 * Cell coordinates; getNuovaGriglia treats smaller qualeY as the side of counter 1 and larger
	 * qualeX as the side of counter 3.
	 */
	private int qualeX, qualeY;
	/**
	 * Current direction 1 to 8, numbered like the counters; stays 1 when the two-argument
	 * constructor is used.
	 */
	private int stato = 1;
	
	public Griglia(int uno, int due, int tre, int quattro, int cinque, int sei, int sette, int otto, int vX, int vY, int tStato) {
		setIdStato1(uno);
		setIdStato2(due);
		setIdStato3(tre);
		setIdStato4(quattro);
		setIdStato5(cinque);
		setIdStato6(sei);
		setIdStato7(sette);
		setIdStato8(otto);
		setQualeX(vX);
		setQualeY(vY);
		setStato(tStato);
	}
	
	/**
	 * Leaves every counter at 0 and stato at its default 1.
	 */
	public Griglia(int vX, int vY) {
		setQualeX(vX);
		setQualeY(vY);
	}
	
	public  int getIdStato1() {
		return idStato1;				
	}
	
	public void setIdStato1(int uno) {
		idStato1 = uno;
	}
	
	public void setIdStato2(int due) {
		idStato2 = due;
	}
	
	public int getIdStato2() {
		return idStato2;
	}
	
	public void setIdStato3(int tre) {
		idStato3 = tre;
	}
	
	public int getIdStato3() {
		return idStato3;
	}
	
	public void setIdStato4(int quattro) {
		idStato4 = quattro;
	}
	
	public int getIdStato4() {
		return idStato4;
	}
	
	public void setIdStato5(int cinque) {
		idStato5 = cinque;
	}
	
	public int getIdStato5() {
		return idStato5;
	}
	
	public void setIdStato6(int sei) {
		idStato6 = sei;
	}
	
	public int getIdStato6() {
		return idStato6;
	}
	
	public void setIdStato8(int otto) {
		idStato8 = otto;
	}
	
	public int getIdStato8() {
		return idStato8;
	}
	
	public void setIdStato7(int sette) {
		idStato7 = sette;
	}
	
	public int getIdStato7() {
		return idStato7;
	}
	
	public void setQualeX(int vX) {
		qualeX = vX;
	}
	
	public int getQualeX() {
		return qualeX;
	}
	
	public void setQualeY(int vY) {
		qualeY = vY;
	}
	
	public int getQualeY() {
		return qualeY;
	}
	
	/**
	 * True when at least one of the eight counters equals exactly 11.
	 */
	public boolean cambioGriglia(Griglia qualeGriglia) {
		boolean cambio = false;
		if ((qualeGriglia.getIdStato1() == 11) || 
				(qualeGriglia.getIdStato2() == 11) ||
				(qualeGriglia.getIdStato3() == 11) || 
				(qualeGriglia.getIdStato4() == 11) ||
				(qualeGriglia.getIdStato5() == 11) || 
				(qualeGriglia.getIdStato6() == 11) ||
				(qualeGriglia.getIdStato7() == 11) || 
				(qualeGriglia.getIdStato8() == 11) 
				) {
			cambio = true; 
		}
		
		return cambio; 
		
	}
	
	/**
	 * Checks counters 1 to 8 in order and acts only on the first that equals 11, returning null
	 * when none does. Odd directions move straight (1 up, 3 right, 5 down, 7 left) and even ones
	 * diagonally; the new cell keeps stato.
	 */
	public Griglia getNuovaGriglia(Griglia qualeGriglia) { 
		Griglia grigliaPiu = null;
		// Moving up keeps side counters 3 and 7 in the new cell, each reset to 0 if it was itself
		// 11; all other counters start at 0.
		if (qualeGriglia.getIdStato1() == 11) {
			int tre = 0, sette = 0; 
			if (qualeGriglia.getIdStato3() != 11) {
				tre = qualeGriglia.getIdStato3(); 
			}
			if (qualeGriglia.getIdStato7() != 11) {
				sette = qualeGriglia.getIdStato7();
			}
			
			grigliaPiu = new Griglia(0, 0, tre, 0, 0, 0, sette, 0, qualeGriglia.getQualeX(), qualeGriglia.getQualeY()-1, qualeGriglia.getStato());
		} else if (qualeGriglia.getIdStato2() == 11) {
			grigliaPiu = new Griglia(0, 0, 0, 0, 0, 0, 0, 0, qualeGriglia.getQualeX()+1, qualeGriglia.getQualeY()-1, qualeGriglia.getStato());
		} else if (qualeGriglia.getIdStato3() == 11) {
			int uno = 0, cinque = 0; 
			if (qualeGriglia.getIdStato1() != 11) {
				uno = qualeGriglia.getIdStato1(); 
			}
			if (qualeGriglia.getIdStato5() != 11) {
				cinque = qualeGriglia.getIdStato5();
			}
			
			// Counter 4 also at 11 turns the move diagonal: from (2,2) with counters 3 and 4 at 11
			// the new cell is (3,3).
			if (qualeGriglia.getIdStato4() == 11) {
				grigliaPiu = new Griglia(uno, 0, 0 , 0, cinque, 0, 0, 0, qualeGriglia.getQualeX()+1, qualeGriglia.getQualeY()+1, qualeGriglia.getStato());
			} else {
				grigliaPiu = new Griglia(uno, 0, 0 , 0, cinque, 0, 0, 0, qualeGriglia.getQualeX()+1, qualeGriglia.getQualeY(), qualeGriglia.getStato());
			}
			
		} else if (qualeGriglia.getIdStato4() == 11) {
			grigliaPiu = new Griglia(0, 0, 0, 0, 0, 0, 0, 0, qualeGriglia.getQualeX()+1, qualeGriglia.getQualeY()+1, qualeGriglia.getStato());
		} else if (qualeGriglia.getIdStato5() == 11) {
			int tre = 0, sette = 0; 
			if (qualeGriglia.getIdStato3() != 11) {
				tre = qualeGriglia.getIdStato3(); 
			}
			if (qualeGriglia.getIdStato7() != 11) {
				sette = qualeGriglia.getIdStato7(); 
			}
			// Counter 6 is checked before 4, so with both at 11 the downward move goes down-left.
			if (qualeGriglia.getIdStato6() == 11) {
				grigliaPiu = new Griglia(0, 0, tre, 0, 0, 0, sette, 0, qualeGriglia.getQualeX()-1, qualeGriglia.getQualeY()+1, qualeGriglia.getStato());
			} else if (qualeGriglia.getIdStato4() == 11) {
				grigliaPiu = new Griglia(0, 0, tre, 0, 0, 0, sette, 0, qualeGriglia.getQualeX()+1, qualeGriglia.getQualeY()+1, qualeGriglia.getStato());
			} else {
				grigliaPiu = new Griglia(0, 0, tre, 0, 0, 0, sette, 0, qualeGriglia.getQualeX(), qualeGriglia.getQualeY()+1, qualeGriglia.getStato());
			}
		} else if (qualeGriglia.getIdStato6() == 11) {
			grigliaPiu = new Griglia(0, 0, 0, 0, 0, 0, 0, 0, qualeGriglia.getQualeX()-1, qualeGriglia.getQualeY()+1, qualeGriglia.getStato());
		} else if (qualeGriglia.getIdStato7() == 11) {
			int uno = 0, cinque = 0;
			if (qualeGriglia.getIdStato1() != 11) {
				uno = qualeGriglia.getIdStato1(); 
			}
			if (qualeGriglia.getIdStato5() != 11) {
				cinque = qualeGriglia.getIdStato5(); 
			}
			// Counter 8 also at 11 turns the leftward move into up-left.
			if (qualeGriglia.getIdStato8() == 11) {
				grigliaPiu = new Griglia(uno, 0, 0, 0, cinque, 0, 0, 0, qualeGriglia.getQualeX()-1, qualeGriglia.getQualeY()-1, qualeGriglia.getStato());
			} else {
				grigliaPiu = new Griglia(uno, 0, 0, 0, cinque, 0, 0, 0, qualeGriglia.getQualeX()-1, qualeGriglia.getQualeY(), qualeGriglia.getStato());
			}
		} else if (qualeGriglia.getIdStato8() == 11) {
			grigliaPiu = new Griglia(0, 0, 0, 0, 0, 0, 0, 0, qualeGriglia.getQualeX()-1, qualeGriglia.getQualeY()-1, qualeGriglia.getStato());
		}
		
		return grigliaPiu;		 
	} 
	
	public void setStato(int t) {
		stato = t; 
	}
	
	public int getStato() {
		return stato; 
	}
	
	/**
	 * Adds 1 to the counters under the current direction and returns the same object, changed in
	 * place. An odd stato raises only its own counter, an even one raises its own and the two
	 * beside it. For example, stato 2 on zero counters sets 1, 2 and 3 to 1, and eleven such calls
	 * bring them to 11. A stato outside 1 to 8 changes nothing.
	 */
	public Griglia aggiungiStato(Griglia addT) {
		if (addT.getStato() == 1) {
			addT.setIdStato1(addT.getIdStato1()+1);			
		} else if (addT.getStato() == 2) {
			addT.setIdStato1(addT.getIdStato1()+1);
			addT.setIdStato2(addT.getIdStato2()+1);
			addT.setIdStato3(addT.getIdStato3()+1);
		} else if (addT.getStato() == 3) {
			addT.setIdStato3(addT.getIdStato3()+1);
		} else if (addT.getStato() == 4) {
			addT.setIdStato3(addT.getIdStato3()+1);
			addT.setIdStato4(addT.getIdStato4()+1);
			addT.setIdStato5(addT.getIdStato5()+1);
		} else if (addT.getStato() == 5) {
			addT.setIdStato5(addT.getIdStato5()+1);
		} else if (addT.getStato() == 6) {
			addT.setIdStato5(addT.getIdStato5()+1);
			addT.setIdStato6(addT.getIdStato6()+1);
			addT.setIdStato7(addT.getIdStato7()+1);
		} else if (addT.getStato() == 7) {
			addT.setIdStato7(addT.getIdStato7()+1);
		} else if (addT.getStato() == 8) {
			addT.setIdStato7(addT.getIdStato7()+1);
			addT.setIdStato8(addT.getIdStato8()+1);
			addT.setIdStato1(addT.getIdStato1()+1);
		}
		return addT; 
	}
	
	/**
	 * Sides 1 and 3 need the same row, with X equal or one less (1) or one more (3); sides 2 and 4
	 * need the same column, with Y equal or one less (2) or one more (4). For example, with
	 * dovesono at (4,5) and side 2, cells (4,4) and (4,5) match but (4,6) does not. Any other side
	 * returns false.
	 */
	public boolean isVedoBoa(Griglia qualeCasella, Griglia dovesono, int qualeboa) {
		boolean collega = false;
		
		if (qualeboa == 1) { //la boa è sulla sinistra
			//come sinistro di dove sono
			if (((qualeCasella.getQualeX() == dovesono.getQualeX()-1) ||
					((qualeCasella.getQualeX()) == dovesono.getQualeX()))
					&& qualeCasella.getQualeY() == dovesono.getQualeY()) {
				collega = true; 
			} 
		} else if (qualeboa == 2) { //la boa è di fronte a te
			if ((qualeCasella.getQualeX() == dovesono.getQualeX())  &&
					((qualeCasella.getQualeY() == dovesono.getQualeY()-1) ||
					((qualeCasella.getQualeY()) == dovesono.getQualeY())))	{
				collega = true; 
			}
		} else if (qualeboa == 3) { //la boa è sulla destra
			if (((qualeCasella.getQualeX() == dovesono.getQualeX()+1) ||
					((qualeCasella.getQualeX()) == dovesono.getQualeX()))
					&& qualeCasella.getQualeY() == dovesono.getQualeY()) {
				collega = true; 
			} 
		} else if (qualeboa == 4) {
			if ((qualeCasella.getQualeX() == dovesono.getQualeX())  &&
					((qualeCasella.getQualeY()== dovesono.getQualeY()+1) ||
					((qualeCasella.getQualeY()) == dovesono.getQualeY())))	{
				collega = true; 
			}
		}
		
		return collega; 
		
	}

}
