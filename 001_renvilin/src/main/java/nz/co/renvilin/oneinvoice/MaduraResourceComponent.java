package nz.co.renvilin.oneinvoice;

import nz.co.renvilin.resourceloader.MessageResource;

import org.springframework.stereotype.Component;

/**
 * This class is needed to pick up the property file
 */
@Component("nz.co.renvilin.oneinvoice.MaduraResourceComponent")
@MessageResource("messages")
public class MaduraResourceComponent {}
