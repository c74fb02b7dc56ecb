/*
 * Holds a response made of an int Code, an Error string and a nested DataBean whose msgs list
 * holds message strings. The capitalised field names are kept in the getters and setters. TalkBean
 * describes one message by sender, id and type strings. Nothing in this class links it to msgs,
 * which stays a list of plain strings.
 */
package cn.albevo.photo.scanner.rai.core.bean.tencent;

import java.util.List;

/**
 * 聊天bean
 */
public class TxTalkBean {

    public int Code;
    public DataBean Data;
    public String Error;

    public int getCode() {
        return Code;
    }

    public DataBean getData() {
        return Data;
    }

    public String getError() {
        return Error;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public void setError(String Error) {
        this.Error = Error;
    }



    public static class DataBean {

        /**
         * Held by reference and null until set. Callers iterating it must handle null separately
         * from an empty list.
         */
        public List<String> msgs;

        public List<String> getMsgs() {
            return msgs;
        }

        public void setMsgs(List<String> msgs) {
            this.msgs = msgs;
        }

    }

    public static class TalkBean{

        public String From;
        public String MsgId;
        public String MsgType;

        public String getFrom() {
            return From;
        }

        public String getMsgId() {
            return MsgId;
        }

        public String getMsgType() {
            return MsgType;
        }

        public void setFrom(String From) {
            this.From = From;
        }

        public void setMsgId(String MsgId) {
            this.MsgId = MsgId;
        }

        public void setMsgType(String MsgType) {
            this.MsgType = MsgType;
        }
    }


}
