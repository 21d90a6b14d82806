package com.altarel.media.gui;

import com.altarel.media.RMTACChangedEvent;
import com.altarel.media.RMTACControl;
import com.altarel.media.core.RMCore;
import com.altarel.util.DebugOut;
import com.altarel.util.NSUtilInterface;

import java.awt.Button;
import java.awt.Dialog;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Label;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.media.ControllerEvent;
import javax.media.ControllerListener;

import netscape.security.PrivilegeManager;

public class RMTACDlg extends Dialog implements ActionListener, ControllerListener {
	private Label label3;
	private Label label2;
	private Label label1;
	private Button closeButton;
	private TextField titleEdit;
	private TextField authorEdit;
	private TextField copyrightEdit;
	private RMTACControl tac;

	private RMTACDlg( Frame	f, String name, RMTACControl tac) {
		super( f, false );
		System.out.println("RMTACDlg: constructor - tac = "+tac);
		this.tac = tac;
		// Must come first, because it creates the button and text fields that the next steps use.
		addComponents();
		closeButton.addActionListener(this);
		updateFromTAC(name, tac);
		// From here on, controllerUpdate can run on player events; the fields it writes already
		// exist.
		tac.getPlayer().addControllerListener(this);
		
		addWindowListener(new WindowAdapter() {
				public void windowClosing(WindowEvent e) {
					setVisible(false);
				}
			});
	}
	
	/**
	 * Ignores every event except RMTACChangedEvent. The new values come from the event, not from
	 * reading the control again.
	 */
	public void controllerUpdate( ControllerEvent ev ){
		if( ev instanceof RMTACChangedEvent ){
			RMTACChangedEvent tacEvent = (RMTACChangedEvent)ev;
			titleEdit.setText(tacEvent.getTitle());
			authorEdit.setText(tacEvent.getAuthor());
			copyrightEdit.setText(tacEvent.getCopyright());
		}
	}

	public static RMTACDlg makeTACDialog( Frame f, String name, RMTACControl tac) {
		DebugOut.println("RMTACDlg: makeTACDialog - entered");
		RMTACDlg tacd;
		if (RMCore.getVendor().indexOf("Netscape") >= 0 ) {
			PrivilegeManager pm = PrivilegeManager.getPrivilegeManager();
			pm.enablePrivilege("UniversalTopLevelWindow");
			try {
				Class nsClass	= Class.forName( "com.altarel.util.NSUtil");
				NSUtilInterface nsUtil = (NSUtilInterface)nsClass.newInstance();
				if (!nsUtil.CheckPrivilege("UniversalTopLevelWindow"))
					return null;
			} catch ( Exception ex ) {
				System.err.println( "RMHandler: Unable to find NSUtil." );
				return null;
			}
		}
		tacd = new RMTACDlg(f,name, tac);
		return(tacd);
	}
	
	/**
	 * Can also be called later to point the dialog at another control. It replaces the stored
	 * control and the window title, then copies the three strings.
	 */
	public void updateFromTAC(String name, RMTACControl tac) {
		DebugOut.println("RMTACDLG: updateFromTAC - entered.");
		this.tac	=	tac;
		setTitle(name);
		DebugOut.println("RMTACDLG: updateFromTAC - TAC = " + tac);
		titleEdit.setText(tac.getTitle());
		authorEdit.setText(tac.getAuthor());
		copyrightEdit.setText	(tac.getCopyright());
	}

	public void actionPerformed( ActionEvent ev ) {
		Object obj	= ev.getSource();
		if( obj == closeButton )
			setVisible(false);
	}// actionPerformed

	private void addComponents(){
		DebugOut.println("RMTACDLG: addComponents - entered.");
    	setLayout(null);
		// Creates the peer so insets() reflects the real window decorations before the fixed
		// 524x129 content size is added to them.
		addNotify();
    	resize(insets().left + insets().right + 524,insets().top + insets().bottom + 129);
       	
		// Rows sit at y 13, 53 and 93 inside the insets, 40 pixels apart, with right-aligned
		// captions beside fields that start near x 94.
		label3 = new Label("Copyright:",Label.RIGHT);
  		label3.reshape(insets().left + 12,insets().top + 93,69,23);
    	label3.setFont(new Font("Dialog", Font.BOLD, 12));
    	add(label3);

		label2 = new Label("Author:",Label.RIGHT);
  		label2.reshape(insets().left + 12,insets().top + 53,69,23);
    	label2.setFont(new Font("Dialog", Font.BOLD, 12));
    	add(label2);

		label1 = new Label("Title:",Label.RIGHT);
  		label1.reshape(insets().left + 12,insets().top + 13,69,23);
    	label1.setFont(new Font("Dialog", Font.BOLD, 12));
    	add(label1);

		closeButton = new Button("Close");
    	closeButton.reshape(insets().left + 432,insets().top + 12,74,30);
    	closeButton.setFont(new Font("Dialog", Font.BOLD, 12));
    	add(closeButton);

    	titleEdit = new TextField();
		titleEdit.reshape(insets().left + 94,insets().top + 11,322,28);
    	// Display only: the fields show the control's values and accept no edits.
    	titleEdit.setEditable(false);
    	add(titleEdit);


    	authorEdit = new TextField();
		authorEdit.reshape(insets().left + 94,insets().top + 51,322,28);
    	authorEdit.setEditable(false);
    	add(authorEdit);

		copyrightEdit = new TextField();
		copyrightEdit.reshape(insets().left + 93,insets().top + 92,322,28);
    	copyrightEdit.setEditable(false);
    	add(copyrightEdit);
	}
} // RMTACDlg
