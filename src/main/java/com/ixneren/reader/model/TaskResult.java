/*
 * Holds the daily task status: is_finsh sits beside data, a TaskData whose fields are named after
 * the JSON task keys and each hold one TaskItemData. A field is filled only when the response
 * contains that exact key, so any task the server omits stays null and must be checked before use.
 */
package com.ixneren.reader.model;

/**
 * <p>
 *  每日任务数据
 * </p>
 */

public class TaskResult extends BaseBean{

    /**
     * code : 0
     * is_finsh : 0
     * data : {"login":{"text":"每日登岸","state":false,"num":0},"newsign":{"text":"连续走过","state":false,"num":0},"open":{"text":"每日开机","state":true,"num":1},"addshelf":{"text":"书籍添加","state":false,"num":0},"readprefe":{"text":"完成选择","state":true,"num":1},"recharge":{"text":"充值书币","state":false,"num":0},"consume1":{"text":"书籍购买","state":false,"num":0},"comment":{"text":"书籍评论","state":false,"num":0},"reward":{"text":"书籍打赏","state":false,"num":0},"share":{"text":"分享好友","state":true,"num":1},"sign":{"text":"每日签到","state":false,"num":0},"subscribe":{"text":"公众订阅","state":false,"num":0},"mobile":{"text":"手机绑定","state":false,"num":0},"readtime":{"text":"阅读时间","state":false,"num":0},"readbook":{"text":"阅读书籍","state":true,"num":1},"consume5":{"text":"累计消费","state":false,"num":0},"month":{"text":"月票投出","state":false,"num":0}}
     * message : 请求成功
     */

    public int is_finsh;
    public TaskData data;

    /**
     * The sample sends each task's state as a JSON boolean, but TaskItemData.state is a String, so
     * compare it as text such as "false".
     */
    public class TaskData {
        /**
         * login : {"text":"每日登岸","state":false,"num":0}
         * newsign : {"text":"连续走过","state":false,"num":0}
         * open : {"text":"每日开机","state":true,"num":1}
         * addshelf : {"text":"书籍添加","state":false,"num":0}
         * readprefe : {"text":"完成选择","state":true,"num":1}
         * recharge : {"text":"充值书币","state":false,"num":0}
         * consume1 : {"text":"书籍购买","state":false,"num":0}
         * comment : {"text":"书籍评论","state":false,"num":0}
         * reward : {"text":"书籍打赏","state":false,"num":0}
         * share : {"text":"分享好友","state":true,"num":1}
         * sign : {"text":"每日签到","state":false,"num":0}
         * subscribe : {"text":"公众订阅","state":false,"num":0}
         * mobile : {"text":"手机绑定","state":false,"num":0}
         * readtime : {"text":"阅读时间","state":false,"num":0}
         * readbook : {"text":"阅读书籍","state":true,"num":1}
         * consume5 : {"text":"累计消费","state":false,"num":0}
         * month : {"text":"月票投出","state":false,"num":0}
         */
        public TaskItemData login;
        public TaskItemData newsign;
        public TaskItemData open;
        public TaskItemData addshelf;
        public TaskItemData readprefe;
        public TaskItemData recharge;
        public TaskItemData consume1;
        public TaskItemData comment;
        /**
         * The field order differs from the sample (sign before reward); fields are matched by
         * name, so declaration order does not matter.
         */
        public TaskItemData sign;
        public TaskItemData reward;
        public TaskItemData share;
        public TaskItemData subscribe;
        public TaskItemData mobile;
        public TaskItemData readtime;
        public TaskItemData readbook;
        public TaskItemData consume5;
        public TaskItemData month;
        /**
         * wan_day through wan_grow have no key in the sample, so they stay null unless the server
         * sends them.
         */
        public TaskItemData wan_day;
        public TaskItemData wan_week;
        public TaskItemData wan_change_grow;
        public TaskItemData wan_grow;
    }
}
