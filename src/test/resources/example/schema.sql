drop table if exists t_user;
create table t_user (
    id varchar(36) not null primary key,
    user_name varchar(64),
    remark text,
    version int not null default 0
);
