package nz.co.renvilin.performance;

import nz.co.renvilin.resourceloader.MessageResource;

import org.springframework.stereotype.Component;

/**
 * This class is needed to pick up the property file
 */
@Component("nz.co.renvilin.performance.MaduraResourceComponent")
@MessageResource("messages")
public class MaduraResourceComponent {}
