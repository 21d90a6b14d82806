package com.altarel.media.gui;

import com.altarel.media.core.RMCore;
import com.altarel.util.DebugOut;

import java.awt.Button;
import java.awt.Dialog;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Label;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import netscape.security.ForbiddenTargetException;
import netscape.security.PrivilegeManager;

/**
*<p>
* Title: AuthDialog<p>
* Description: Provides user authentication dialog<p>
*/
public class AuthDialog extends Dialog implements ActionListener{

	// private methods and data
	private ICanvas logoCanvas;
	private Label label1;
	private Label label2;
	private TextField username;
         
	private TextField password;
	private Label label3;
	private Label label4;
	private Button okButton;
	private Button cancelButton;
	/**
	 * dlgResult is true only after Ok was pressed. done becomes true once either button has closed
	 * the dialog, so read getDlgResult only after isDone returns true.
	 */
	private boolean dlgResult;
	private boolean done;

	public boolean getDlgResult()
	{
		return dlgResult;
	}

	public String getUsername()
	{
		return username.getText();
	}

	public String getPassword()
	{
		return password.getText();
	}

	public boolean isDone()
	{
		return done;
	}

	// private constructor
	private AuthDialog(Frame parent)
	{
		super(parent);

		DebugOut.println("AuthDialog: constructor entered.");

    // This must run first: it creates okButton, cancelButton and logoCanvas, which the next lines
    // use.
    initComponents();
		okButton.addActionListener(this);
		cancelButton.addActionListener(this);

		// Set Logo Image GIF
		logoCanvas.setImageSource(new MiscImages());
		// setImageSource has to come before this call, because loadImage fetches through the image
		// source. The call blocks until the image has loaded or failed.
		logoCanvas.loadImage("rastill.gif");

		// init control data
		done = false;
		dlgResult = false;
	}

	/**
	 * Returns null under a Netscape vendor when the top-level window privilege cannot be
	 * confirmed, so callers must check for null. Other vendors skip the privilege step entirely.
	 */
	public static AuthDialog makeAuthDialog( Frame parent )
	{
		DebugOut.println("AuthDialog: makeAuthDialog - entered");

		// For Netscape, enable Auth Dialog to come up no matter what
		if (RMCore.getVendor().indexOf("Netscape")>= 0)
		{
			// since we're going to be launching our own top level
			// window, let's make sure we have permission to do that.
			PrivilegeManager.getPrivilegeManager();
			PrivilegeManager.enablePrivilege("UniversalTopLevelWindow");

			// verify that we can now really get access to this
			// ForbiddenTarget. If not, an exception will be generated
			// so we will need to handle that appropriately
			try {

				PrivilegeManager.getPrivilegeManager();
				// Throws ForbiddenTargetException if the privilege enabled above was not granted.
				PrivilegeManager.checkPrivilegeGranted( "UniversalTopLevelWindow" );
			}
			catch(ForbiddenTargetException e )
			{
				System.err.println("Could enable UniversalTopLevelWindow - Privilege has NOT been granted!");
				return null;
			}
		}

		return new AuthDialog(parent);
	}


	// ActionListener implementation
	public void actionPerformed(ActionEvent event)
	{
		if (event.getSource() == okButton)
		{
			// done is set last, after dlgResult, so a caller that sees done already finds the
			// result in place.
			dlgResult = true;
			dispose();
			done = true;
		}
		else if (event.getSource() == cancelButton)
		{
			dlgResult = false;
			dispose();
			done = true;
		}
	}

	// creates and lays out the dialog's controls
	public void initComponents()
	{
		// With a null layout, every child keeps the exact bounds given by reshape below.
		setLayout(null);
		addNotify();
		resize(520,157);
		logoCanvas = new ICanvas();
		logoCanvas.reshape(21,26,38,33);
		add(logoCanvas);
		label1 = new Label("User ID:",Label.RIGHT);
		label1.reshape(35,81,63,20);
		label1.setFont(new Font("Dialog", Font.BOLD, 12));
		add(label1);
		label2 = new Label("Password:",Label.RIGHT);
		label2.reshape(35,119,63,20);
		label2.setFont(new Font("Dialog", Font.BOLD, 12));
		add(label2);
    username = new TextField();
		username.reshape(112,79,286,25);
		username.setFont(new Font("Dialog", Font.BOLD, 12));
		add(username);
		password = new TextField();
		password.reshape(112,117,286,25);
		password.setFont(new Font("Dialog", Font.BOLD, 12));
		password.setEchoCharacter('*');
		add(password);
		label3 = new Label("Please enter your user ID and Password to",Label.CENTER);
		label3.reshape(118,24,270,22);
		label3.setFont(new Font("Dialog", Font.BOLD, 12));
		add(label3);
    label4 = new Label("be authenticated by the server.",Label.CENTER);
		label4.reshape(118,48,270,22);
		label4.setFont(new Font("Dialog", Font.BOLD, 12));
		add(label4);
    okButton = new Button("Ok");
		okButton.reshape(429,44,70,29);
		okButton.setFont(new Font("Dialog", Font.BOLD, 12));
		add(okButton);
    cancelButton = new Button("Cancel");
		cancelButton.reshape(429,85,70,29);
		cancelButton.setFont(new Font("Dialog", Font.BOLD, 12));
		add(cancelButton);

	}
}
