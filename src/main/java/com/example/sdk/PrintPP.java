/*
 * Gives a printer SDK its public entry point: each public printer operation forwards unchanged to
 * a PrinterDriverImpl built in the constructor, and subclasses supply three abstract connection
 * and data callbacks. The driver is handed this instance, which lets it reach those callbacks.
 * updatePrinter is the one method with its own logic. It prepares the driver, builds an
 * UpdateSession and picks a start value and mode from the printer's Bluetooth name. It then
 * computes the image's length, block count, checksum and 256-byte blocks, and hands the session to
 * a FirmwareUpdater on a new thread.
 */
package com.example.sdk;

import app.bt.printer.update.FirmwareUpdater;
import app.bt.printer.update.UpdateSession;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.util.Log;

public abstract class PrintPP
{
  /**
   * Public message codes, none of them read in this class; the _BT group uses 1 to 6 and the
   * _PRINTER group 241 to 244, so the two groups never share a value.
   */
  public static final int MSG_OTA_DATA_COMMAND_SEND_FAILED_BT = 4;
  public static final int MSG_OTA_DATA_COMMAND_SEND_FAILED_PRINTER = 242;
  public static final int MSG_OTA_DATA_START_BT = 5;
  public static final int MSG_OTA_DATA_START_PRINTER = 243;
  public static final int MSG_OTA_FINISHED_BT = 6;
  public static final int MSG_OTA_FINISHED_PRINTER = 244;
  public static final int MSG_OTA_START_COMMAND_DATA_INVALID_BT = 2;
  public static final int MSG_OTA_START_COMMAND_SEND_FAILED_BT = 3;
  public static final int MSG_UPDATE_PROGRESS_BAR_BT = 1;
  public static final int MSG_UPDATE_PROGRESS_BAR_PRINTER = 241;
  public static boolean isDebug = true;
  /**
   * Assigned once in the constructor and never replaced here; it is public, so callers can also
   * reach the driver directly.
   */
  public PrinterDriver print;
  
  public PrintPP(Context paramContext, OnPrinterStatusListener paramOnPrinterStatusListener)
  {
    // Logs at error level with an empty tag on every construction; the context must be non-null or
    // this line throws.
    Log.e("", "name: " + paramContext.getPackageName());
    this.print = new PrinterDriverImpl(this, paramContext, paramOnPrinterStatusListener);
  }
  
  public void PrinterModel()
  {
    this.print.printerModel();
  }
  
  public void PrinterSN()
  {
    this.print.printerSN();
  }
  
  public void backoffPaperLinedots(int paramInt)
  {
    this.print.backoffPaperLinedots(paramInt);
  }
  
  public byte[] bitmap2BytesWithGray(Bitmap paramBitmap)
  {
    return this.print.bitmap2BytesWithGray(paramBitmap);
  }
  
  public boolean connect(String paramString1, String paramString2)
  {
    return this.print.connect(paramString1, paramString2);
  }
  
  public void disableBackoffPaperFunction()
  {
    this.print.disableBackoffPaperFunction();
  }
  
  public void disableGrayFunction()
  {
    this.print.disableGrayFunction();
  }
  
  public void disconnect()
  {
    this.print.disconnect();
  }
  
  public void enableBackoffPaperFunction()
  {
    this.print.enableBackoffPaperFunction();
  }
  
  public void enableGrayFunction()
  {
    this.print.enableGrayFunction();
  }
  
  public void enablePrinter()
  {
    this.print.enablePrinter();
  }
  
  public void flush()
  {
    this.print.flush();
  }
  
  public String getBtName()
  {
    return this.print.getBtName();
  }
  
  public void getLabelHeight(int paramInt, OnGetHeightListener paramOnGetHeightListener)
  {
    this.print.getLabelHeight(paramInt, paramOnGetHeightListener);
  }
  
  public void getShutTime()
  {
    this.print.getShutTime();
  }
  
  public boolean isConnected()
  {
    return this.print.isConnected();
  }
  
  public void learnLabelGap()
  {
    this.print.learnLabelGap();
  }
  
  public abstract void onConnected();
  
  public abstract void onReceive(byte[] paramArrayOfByte);
  
  public abstract void ondisConnected();
  
  /**
   * The String and byte[] overloads each return the driver's own send result.
   */
  public boolean portSendCmd(String paramString)
  {
    return this.print.portSendCmd(paramString);
  }
  
  public boolean portSendCmd(byte[] paramArrayOfByte)
  {
    return this.print.portSendCmd(paramArrayOfByte);
  }
  
  public void printBitmap(Bitmap paramBitmap, int paramInt)
  {
    this.print.printBitmap(paramBitmap, paramInt);
  }
  
  public void printBitmap(byte[] paramArrayOfByte, int paramInt1, int paramInt2, int paramInt3)
  {
    this.print.printBitmap(paramArrayOfByte, paramInt1, paramInt2, paramInt3);
  }
  
  public void printBitmapWithGray(Bitmap paramBitmap)
  {
    this.print.printBitmapWithGray(paramBitmap);
  }
  
  public void printBytesWithGray(byte[] paramArrayOfByte, int paramInt1, int paramInt2)
  {
    this.print.printBytesWithGray(paramArrayOfByte, paramInt1, paramInt2);
  }
  
  public void printLinedots(int paramInt)
  {
    this.print.printLinedots(paramInt);
  }
  
  public void printerBatteryVol()
  {
    this.print.printerBatteryVol();
  }
  
  public void printerBtVersion()
  {
    this.print.printerBtVersion();
  }
  
  public void printerBtname()
  {
    this.print.printerBtname();
  }
  
  public void printerMac()
  {
    this.print.printerMac();
  }
  
  public void printerPosition()
  {
    this.print.printerPosition();
  }
  
  public boolean printerStatus()
  {
    return this.print.printerStatus();
  }
  
  public void printerVersion()
  {
    this.print.printerVersion();
  }
  
  public void printerWakeup()
  {
    this.print.printerWakeup();
  }
  
  public byte[] read(int paramInt)
  {
    return this.print.read(paramInt);
  }
  
  public void setIsConnect(boolean paramBoolean)
  {
    this.print.setIsConnect(paramBoolean);
  }
  
  public void setShutTime(int paramInt)
  {
    this.print.setShutTime(paramInt);
  }
  
  public void setThickness(int paramInt)
  {
    this.print.setThickness(paramInt);
  }
  
  public void setThicknessA9(int paramInt)
  {
    this.print.setThicknessA9(paramInt);
  }
  
  public void stopPrintJob()
  {
    this.print.stopPrintJob();
  }
  
  public void updatePrinter(byte[] paramArrayOfByte, Handler paramHandler)
  {
    // Runs before any check on the image, so the driver is prepared even when no update thread is
    // started.
    this.print.prepareUpdate();
    UpdateSession localUpdateSession = new UpdateSession(this, paramArrayOfByte, paramHandler);
    // A substring test on the name: any name containing one of the three markers gets the first
    // branch, and every other name gets the second.
    String deviceName = localUpdateSession.printer.getBtName();
    // the firmware start address depends on the printer model
    if ((deviceName.contains("PeriPage_A8_")) || (deviceName.contains("PeriPage_A8+")) || (deviceName.contains("PRT1_")))
    {
      localUpdateSession.flags = 134404096;
      localUpdateSession.mode = 1;
    }
    else
    {
      localUpdateSession.flags = 134250496;
      localUpdateSession.mode = 0;
    }
    // With null firmware the method ends here and nothing is sent.
    if (localUpdateSession.firmware != null)
    {
      localUpdateSession.info.logMessage("APP ");
      localUpdateSession.info.logWarning("未知");
      localUpdateSession.info.cmdType = 0;
      // startAddress takes the model's value and reserved holds the image length in bytes.
      int k = localUpdateSession.flags;
      byte[] arrayOfByte = localUpdateSession.firmware;
      localUpdateSession.info.startAddress = k;
      localUpdateSession.info.reserved = arrayOfByte.length;
      k = localUpdateSession.info.startAddress;
      int m = localUpdateSession.info.reserved;
      // Example: start 134250496 plus a 600-byte image gives totalLength 134251096.
      localUpdateSession.info.totalLength = (k + m);
      // A ceiling division by 256: 600 bytes gives 2 with remainder 88, so 3 blocks; 512 bytes
      // gives 2 with remainder 0, so 2 blocks.
      k = m % 256;
      m /= 256;
      if (k != 0) {
        m++;
      }
      localUpdateSession.info.blockCount = m;
      // unsigned byte sum of the whole image
      localUpdateSession.info.checksum = 0;
      for (k = 0; k < localUpdateSession.info.reserved; k++)
      {
        // Java bytes are signed, so negatives are lifted into 0 to 255, for example -1 becomes
        // 255; the int sum is never reduced by a modulus here.
        m = arrayOfByte[k];
        if (m < 0) {
          m += 256;
        }
        localUpdateSession.info.checksum += m;
      }
      // split the image into 256-byte blocks, the last one may be shorter
      localUpdateSession.info.blocks = new byte[localUpdateSession.info.blockCount][];
      int i;
      // Every block but the last is a full 256 bytes, and block i holds image bytes i*256 through
      // i*256+255.
      for (i = 0; i < localUpdateSession.info.blockCount - 1; i++)
      {
        localUpdateSession.info.blocks[i] = new byte[256];
        for (m = 0; m < 256; m++) {
          localUpdateSession.info.blocks[i][m] = arrayOfByte[(i * 256 + m)];
        }
      }
      // A zero remainder means the last block is also full; otherwise it is exactly the remainder
      // long, so 600 bytes leave 88 bytes taken from offset 512.
      int j = localUpdateSession.info.reserved % 256;
      if (j == 0)
      {
        localUpdateSession.info.blocks[(localUpdateSession.info.blockCount - 1)] = new byte[256];
        for (i = 0; i < 256; i++) {
          localUpdateSession.info.blocks[(localUpdateSession.info.blockCount - 1)][i] = arrayOfByte[((localUpdateSession.info.blockCount - 1) * 256 + i)];
        }
      }
      else
      {
        localUpdateSession.info.blocks[(localUpdateSession.info.blockCount - 1)] = new byte[j];
        for (i = 0; i < localUpdateSession.info.reserved % 256; i++) {
          localUpdateSession.info.blocks[(localUpdateSession.info.blockCount - 1)][i] = arrayOfByte[((localUpdateSession.info.blockCount - 1) * 256 + i)];
        }
      }
      // The transfer runs on its own thread, and this method returns without waiting for it.
      new Thread(new FirmwareUpdater(localUpdateSession)).start();
      return;
    }
  }
}
