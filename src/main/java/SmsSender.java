import javax.microedition.io.Connector;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.TextField;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

public final class SmsSender implements Runnable, CommandListener {
    private static MenuItem[] menuItems;
    private static MenuItem currentItem;
    private static String smsNumber;
    private static String smsText;
    private static String defaultText;
    private static int state = 0;
    private static Form form;
    private static TextField numberField;
    private static Command sendCommand;
    private static Command backCommand;
    private static SmsSender instance;
    private static MessageConnection connection;

    public static void setText(String text) {
      SmsSender.smsText = text;
    }

    public static int update(int input) {
      Display.repaint = true;
      // Backing out of the form sets state -1, which ends the flow on the next call with result 2.
      if (state == -1) {
        reset();
        return 2;
      } else {
        int result = 0;
         
        int secondFlag;
        int itemIndex;
        int firstFlag;
        // menuItems doubles as the built flag. reset sets it to null, so the next call rebuilds
        // all six items and reloads defaultText.
        if (SmsSender.menuItems == null) {
           if (defaultText == null) {
              defaultText = Game.getString(325);
           }

           SmsSender.menuItems = new MenuItem[6];
           String title = Game.getString(47);
           for (itemIndex = 0; itemIndex < 6; ++itemIndex) {
              firstFlag = -1;
              secondFlag = -1;
              String label = null;
              if (itemIndex == 0) {
                 label = defaultText;
                 firstFlag = 1;
                 secondFlag = 5;
              }
              
              if (itemIndex == 2) {
                 label = Game.getString(326);
              }
              if (itemIndex == 3) {
                 label = Game.getString(327);
                 firstFlag = 1;
              }
              if (itemIndex == 4) {
                 label = Game.getString(328);
                 firstFlag = 1;
              }
              if (itemIndex == 5) {
                 label = Game.getString(329);
                 firstFlag = 1;
              }
              SmsSender.menuItems[itemIndex] = new MenuItem();
              SmsSender.menuItems[itemIndex].setLayout(1, 1, 0);
              SmsSender.menuItems[itemIndex].setLabel(title, null, 1);
              SmsSender.menuItems[itemIndex].setItems(0, 1, label, null, 0);
              SmsSender.menuItems[itemIndex].setBounds(Game.getWidth(), Game.getHeight(), false);
              if (firstFlag != -1) {
                 SmsSender.menuItems[itemIndex].flags[0] = firstFlag;
              }
              if (secondFlag != -1) {
                 SmsSender.menuItems[itemIndex].flags[1] = secondFlag;
                 
               }
           }
        }
        
        // An item is processed only once it matches the state. Right after a state change, the
        // else branch first installs and resets the matching item, so each new screen takes one
        // extra call before it reacts to input.
        if (currentItem != null && currentItem == menuItems[state]) {
          if (state == 2) {
        	  try {
        		  SmsSender.smsNumber = numberField.getString();
        		  
        	         // An empty number sends nothing. State 5 shows its message, and dismissing
        	         // that message returns to state 1, which rebuilds the form.
        	         if (SmsSender.smsNumber == null || SmsSender.smsNumber.equals("")) {
        	            state = 5;
        	            return 0;
        	         }
        	         
        	         Game.beginSend();
        	         
        	            try {
        	               // The send runs synchronously inside update. Success moves to state 3
        	               // and any exception moves to state 4, and the matching screen is shown
        	               // on the following call.
        	               connection = (MessageConnection)Connector.open("sms://" + SmsSender.smsNumber);
        	               TextMessage message = (TextMessage)connection.newMessage("text");
        	               message.setAddress("sms://" + SmsSender.smsNumber);
        	               message.setPayloadText(SmsSender.smsText);
        	               connection.send(message);
        	               state = 3;
        	            } catch (Exception sendError) {
        	               state = 4;
        	            } finally {
        	               // Close is attempted after every send attempt. Its exceptions are
        	               // swallowed, including the one raised when open failed and connection
        	               // is null.
        	               try {
        	                  connection.close();
        	                  connection = null;
        	               } catch (Exception closeError) {
        	               }

        	            }
       
         } catch(Exception e) {
        	  
        	 
         }
          } 
          else {
        	  int[] selection;
              // selection stays null until the item reports a choice; only then do the state
              // checks below run.
              if ((selection = currentItem.process(input)) != null) {
                 if (state == 0) {
                    // On the opening prompt, a selection whose second value is 5 cancels with
                    // result 2, and any other choice moves on to the number form.
                    if (selection[1] == 5) {
                       result = 2;
                    } else {
                       state = 1;
                    }
                 }

                 if (state == 3) {
                    result = 1;
                 }

                 if (state == 4) {
                    result = 2;
                 }

                 // Dismissing the empty-number message returns to state 1 with result 0, so the
                 // form is shown again.
                 if (state == 5) {
                    state = 1;
                 }
              }
            
          }
           
             
          if (result != 0) {
              reset();
           }
          
            return result;   
			
        } 
        else {
          if (state == 1) {
             // currentItem is non-null only on the first call in state 1, so the form is built and
             // shown once. Later calls in state 1 do nothing while the form is on screen.
             if (currentItem != null) {
                currentItem = null;
                Game.clear();
                Game.setBusy(false);
                // Up to 15 characters.
                numberField = new TextField(Game.getString(330), "", 15, TextField.PHONENUMBER);
                form = new Form(Game.getString(47));
                form.append(numberField);
                // smsText is appended as plain text below the field and must be set through
                // setText first, because reset clears it.
                form.append(smsText);
                sendCommand = new Command(Game.getString(331), Command.SCREEN, 0);
                backCommand = new Command(Game.getString(9), Command.BACK, 0);
                form.addCommand(sendCommand);
                form.addCommand(backCommand);
                if (instance == null) {
                   instance = new SmsSender();
                }

                form.setCommandListener(instance);
                Display.show(form);
             }
          } else {
             currentItem = menuItems[state];
             currentItem.reset();
          }

          return 0;
           
       }
      }
   }

    public static void paint(Graphics g) {
      if (currentItem != null) {
         currentItem.paint(g, 0, 0);
      }

   }

   public static void handlePointer(int x, int y) {
      if (currentItem != null) {
         currentItem.handlePointer(x, y);
      }

    }

   private static void reset() {
      Game.clear();
      state = 0;
      menuItems = null;
      currentItem = null;
      smsText = null;
      defaultText = null;
      sendCommand = null;
      backCommand = null;
      form = null;
      numberField = null;
      instance = null;
   }

   public final void run() {
   }

   /**
    * Acts only while the form is up (state 1). The send command moves to state 2, any other
    * command moves to -1, and both raise the busy flag.
    */
   public final void commandAction(Command command, Displayable displayable) {
      if (state == 1) {
         if (command == sendCommand) {
            state = 2;
         } else {
            state = -1;
         }

         Game.setBusy(true);
      }

   }
}
