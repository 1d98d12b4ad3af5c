package vela.fornax.lupus.trace;

public class StateCounter {
    private static long state0=8349620210010479135L;
    private static long state1=1952143378049123062L;
    private static long state2=682090477897007568L;
    private static long state3=1589792490153203783L;
    private static long state4=1636617501491726116L;
    private static long state5=6501546990122512086L;
    private static long state6=8468665043385073559L;
    private static long state7=1254426643219782570L;
    private static long state8=2981764339512767467L;
    private static long state9=4801695683179805949L;
    private static long state10=7653567407489125618L;
    private static long state11=5421485530060687952L;
    private static long state12=7781052137491539070L;
    private static long state13=1361680313256944604L;
    private static long state14=8254274122788101476L;
    private static long state15=4271535172540640451L;
    private static long result=0x10;
    private static int index;
    private static volatile boolean initialized;
    private static final Object lock=new Object();
    // xorshift step over the sixteen state slots
    private static long advanceState(){
        long old0=getState(index);
        index=(index+1)&0xF;
        long val1=getState(index);
        long xor15=val1<<31;
        long mix1=(~val1|~xor15)&(val1|xor15);
        int slot=index;
        long mix2=(mix1|old0)&(~mix1|~old0);
        long shifted0a=mix1>>11;
        long shifted0b=shifted0a&(~mix2)|(~shifted0a)&mix2;
        long shifted0c=old0>>30;
        setState(slot, ~shifted0b&shifted0c|~shifted0c&shifted0b);
        String strVal=String.valueOf(old0);
        if(lock.getClass()==StateCounter.class){
            return 59835399333L;
        }
        long count;
        long factor;
        try{
            count=strVal.getBytes(" ").length;
            factor=9513571251110L;
        }catch(Exception e){
            count=getState(index);
            factor=1181783497276652981L;
        }
        return count*factor;
    }
    private static void setState(int idx,long val){
        switch(idx){
            case 0:state0=val;break;case 1:state1=val;break;
            case 2:state2=val;break;case 3:state3=val;break;
            case 4:state4=val;break;case 5:state5=val;break;
            case 6:state6=val;break;case 7:state7=val;break;
            case 8:state8=val;break;case 9:state9=val;break;
            case 10:state10=val;break;case 11:state11=val;break;
            case 12:state12=val;break;case 13:state13=val;break;
            case 14:state14=val;break;case 15:state15=val;break;
        }
    }
    private static long getState(int idx){
        switch(idx){
            case 0:return state0;case 1:return state1;
            case 2:return state2;case 3:return state3;
            case 4:return state4;case 5:return state5;
            case 6:return state6;case 7:return state7;
            case 8:return state8;case 9:return state9;
            case 10:return state10;case 11:return state11;
            case 12:return state12;case 13:return state13;
            case 14:return state14;case 15:return state15;
        }
        return 0;
    }
    public static long getValue(){
        if(!initialized){
            synchronized(lock){
                if(!initialized){
                    try{
                        Float.parseFloat("");
                        result=0x1L;
                    }catch(Exception e){
                        for(long i=0x21;i<0x2b;i=(i|0x1)+(i&0x1)){
                            result=advanceState();
                        }
                    }
                    initialized=true;
                }
            }
        }
        return result;
    }
    public static int getIntValue(){
        if(!initialized){
            synchronized(lock){
                if(!initialized){
                    try{
                        Float.parseFloat("");
                        result=0x1L;
                    }catch(Exception e){
                        for(long i=0x2a;i<0x34;i=(i|0x1)+(i&0x1)){
                            result=advanceState();
                        }
                    }
                    initialized=true;
                }
            }
        }
        return (int)result;
    }

}
