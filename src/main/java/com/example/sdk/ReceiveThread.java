/*
 * Polls a PrinterConnection for incoming bytes in an endless background loop and turns each reply
 * into a Message on the connection's Handler. While the connection reports that it is receiving,
 * each pass reads with the connection's read length, stores the result back on the connection and
 * logs it in hex. It then dispatches the result and pauses 1 ms. When the connection is not
 * receiving, the loop sleeps 10 s before checking again.
 */
package com.example.sdk;

import app.bt.printer.update.BaseRunnable;

import android.os.Message;
import android.util.Log;

public class ReceiveThread
  extends BaseRunnable
{
  /**
   * All state is read and written through PrinterConnection's static accessors, so the received
   * bytes live on the connection rather than in this object.
   */
  public final PrinterConnection owner;
  
  public ReceiveThread(PrinterConnection paramPrinterConnection)
  {
    this.owner = paramPrinterConnection;
  }
  
  @Override
  public void run()
  {
    // Nothing breaks out of this loop, and an interrupt during either sleep is only printed before
    // the loop carries on.
    for (;;)
    {
      if (PrinterConnection.isReceiving(this.owner))
      {
        // Each pass overwrites the previously stored reply; a null read sends no message at all.
        PrinterConnection.setReceivedData(this.owner, this.owner.read(PrinterConnection.getReadLength(this.owner)));
        if (PrinterConnection.getReceivedData(this.owner) != null) {
          Log.e("receiveData", PrinterConnection.toHexString(this.owner, PrinterConnection.getReceivedData(this.owner)));
        }
        Message localMessage;
        // two-byte replies starting with 0xFF carry a status code
        if ((PrinterConnection.getReceivedData(this.owner) != null) && (PrinterConnection.getReceivedData(this.owner).length == 2) && (PrinterConnection.getReceivedData(this.owner)[0] == -1))
        {
          localMessage = new Message();
          // Second bytes 1 to 5 become the same Message code, while any other value after 0xFF,
          // such as FF 06, sends nothing and skips the else branch as well, so that reply is
          // dropped.
          if (PrinterConnection.getReceivedData(this.owner)[1] == 1)
          {
            localMessage.what = 1;
            PrinterConnection.getHandler(this.owner).sendMessage(localMessage);
          }
          if (PrinterConnection.getReceivedData(this.owner)[1] == 2)
          {
            localMessage.what = 2;
            PrinterConnection.getHandler(this.owner).sendMessage(localMessage);
          }
          if (PrinterConnection.getReceivedData(this.owner)[1] == 3)
          {
            localMessage.what = 3;
            PrinterConnection.getHandler(this.owner).sendMessage(localMessage);
          }
          if (PrinterConnection.getReceivedData(this.owner)[1] == 4)
          {
            localMessage.what = 4;
            PrinterConnection.getHandler(this.owner).sendMessage(localMessage);
          }
          if (PrinterConnection.getReceivedData(this.owner)[1] == 5)
          {
            localMessage.what = 5;
            PrinterConnection.getHandler(this.owner).sendMessage(localMessage);
          }
        }
        else if (PrinterConnection.getReceivedData(this.owner) != null)
        {
          // Any other non-null reply, of any length, is reported as code 0, with the bytes read
          // for it.
          localMessage = new Message();
          localMessage.what = 0;
          localMessage.obj = PrinterConnection.getReceivedData(this.owner);
          PrinterConnection.getHandler(this.owner).sendMessage(localMessage);
        }
        try
        {
          Thread.sleep(1L);
        }
        catch (InterruptedException localInterruptedException1)
        {
          localInterruptedException1.printStackTrace();
        }
      }
      else
      {
        try
        {
          // Because of this long sleep, up to 10 s can pass after receiving is switched on before
          // the first read.
          Thread.sleep(10000L);
        }
        catch (InterruptedException localInterruptedException2)
        {
          localInterruptedException2.printStackTrace();
        }
      }
    }
  }
}
