package com.altarel.media;

import com.altarel.util.DebugOut;

import java.util.Vector;

import javax.media.ControllerEvent;

public class DispatchEngine implements Runnable {
	RMPlayer player;

	private boolean done = false;

	public void setDone(boolean done) {
		this.done = done;
	}

	public boolean getDone() {
		return done;
	}

	protected Vector eventQueue;
	
	private Thread t;
	
	private Integer queueSyncObject;
	private Integer doneSyncObject;
	
	public DispatchEngine(RMPlayer player) {
		DebugOut.println("DispatchEngine: DispatchEngine - constructor entered.");
		
		// initialize the two locking objects
		queueSyncObject = new Integer(0);
		// These are two separate lock objects, so close() can poll the queue while run() checks
		// done.
		doneSyncObject = new Integer(1);
		
		this.player = player;
		eventQueue = new Vector(10);
		t = null;
	}

	public void start() {
		t = new Thread(this);
		t.setName("DispatchEngine");
		
		t.start();
	}

	public void close() {
		DebugOut.println("DispatchEngine: close - entered.");
		
		boolean spin = true;
		
		// Blocks the caller and polls every 10 ms until the queue is empty. Only then is done set.
		while(spin) {
			// point: check if the queue size = 0. If so, spin = false.
			
			// synchronize on the queue object
			synchronized(queueSyncObject) {
				if(eventQueue.size() == 0)
					spin = false;
			}
			
			try {
				Thread.currentThread().sleep(10);
			} catch(InterruptedException e) {
				;
			}
		}
		
		// final step is to shutdown the dispatch thread
		synchronized(doneSyncObject)
		{
			DebugOut.println("DispatchEngine: close - shutting down dispatch engine thread.");
			done = true;
		}
	}

	public synchronized void queueEvent(DispatchEventCommand command) {
		eventQueue.addElement(command);
	}

	public void run() {
		String methodName = "run";
		fyi(methodName, "Starting dispatch engine loop.");

		while(true) {
			// point: check done flag and break out of loop if set.
			
			// synchronize on the done object
			synchronized(doneSyncObject) {
				// done is checked before every pass, so the loop ends within one pass after
				// close() sets it.
				if(done == true)  {
					DebugOut.println("DispatchEngine: run - done.");
					return;
				}
			}
			
			threadSleep();
			
			// synchronize on the queue object.
			synchronized(queueSyncObject) {
				// point: check queue size. If size > 0, get first element and deliver it
				
				DispatchEventCommand command = null;
				
				// Each pass delivers at most one event, oldest first, with a 5 ms sleep between
				// passes.
				if(eventQueue.size() > 0)
					command = (DispatchEventCommand)(eventQueue.firstElement());
				
				// The command is removed only after delivery, so close() keeps waiting until the
				// event has actually been delivered. doNotify then releases a thread blocked in
				// doWait.
				if(command != null) {
					ControllerEvent event = command.getEvent();
					player.deliverEvent(event);
					
					// pull the element from the queue
					eventQueue.removeElement(command);
					
					// signal everyone that it's been taken care of.
					command.doNotify();
				}
			}
		}
	}

	public void threadSleep() {
		try {
		    // Any exception during the sleep is swallowed.
		    Thread.sleep(5);
		} catch (Exception ex) {
		}
	}
	
	// internal poormans method entry/exit tracking
    public void fyi(String methodName, String msg) { 
	    DebugOut.println(getClass().getName()+"."+methodName+" - "+msg);
	}
}
