package com.jh.example;

import com.jh.framework.mybatis.mapper.BaseMapper;

/**
 * User's mapper; its statements are in UserMapper.xml.
 */
public interface UserMapper extends BaseMapper {
}
