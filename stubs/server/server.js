// Stands in for the app's server, which commands devices and isn't rebuilt here: one process that
// answers the app's REST calls, runs the socket.io server the app connects to, logs every event a
// device sends, serves media files, and sends a connected device any event a person names.
// Whether a device is linked is what a person told it (POST /link, or an emit of
// ADMIN_CONFIRM_TO_DEVICE_LINKED / ADMIN_UPDATE_DEVICE_DETAIL / DEVICE_OR_ACCOUNT_SESSION_OUT).
'use strict';
const http = require('http');
const fs = require('fs');
const path = require('path');
const crypto = require('crypto');
const { Server } = require('socket.io');

const PORT = Number(process.env.PORT || 9001);
const HOST = process.env.HOST || '127.0.0.1';
const STATE_FILE = process.env.STATE_FILE || path.join(__dirname, 'state.json');
const MEDIA_DIR = path.resolve(process.env.MEDIA_DIR || path.join(__dirname, 'media'));
const OK = 200; // STATUS of an answer the app takes as a success

// devices: device_unique_id -> { device_unique_id, device_link_code, registered, linked, device_detail, socket_id }
const state = fs.existsSync(STATE_FILE) ? JSON.parse(fs.readFileSync(STATE_FILE, 'utf8')) : { devices: {} };
const save = () => fs.writeFileSync(STATE_FILE, JSON.stringify(state, null, 2));
const log = (...a) => console.log(new Date().toISOString(), ...a);

const randomCode = () => Array.from(crypto.randomBytes(6), b => 'ABCDEFGHJKLMNPQRSTUVWXYZ23456789'[b % 32]).join('');

function findDevice(key) {
  if (!key) return undefined;
  return Object.values(state.devices).find(d => d.device_unique_id === key || d.device_link_code === key);
}

// The device named by a request's or payload's parameters: its unique id, else its link code.
function deviceOf(params) {
  const idKey = Object.keys(params).find(k => /unique_?id/i.test(k));
  return findDevice(idKey && params[idKey]) || findDevice(params.device_link_code);
}

// The body every REST call and ADMIN_CONFIRM_TO_DEVICE_LINKED carries (the app's LinkDeviceResponse).
function linkResponse(d, message) {
  const detail = d.linked ? d.device_detail : {};
  return {
    STATUS: OK,
    MESSAGE: message,
    RESULT: {
      is_device_linked: d.linked ? '1' : '0',
      device_unique_id: d.device_unique_id,
      device_link_code: d.device_link_code,
      device_link_instruction: `Open the console and enter the code ${d.device_link_code} to link this screen.`,
      device_link_instruction_upside: `Link code: ${d.device_link_code}`,
      is_media_reporting_enable: detail.is_media_reporting_enable || '0',
      master_zip: detail.master_zip || '',
      device_detail: Object.assign({ device_unique_id: d.device_unique_id, device_link_code: d.device_link_code }, detail),
    },
  };
}

function registerDevice(params) {
  let d = deviceOf(params);
  if (!d) {
    const id = crypto.randomUUID();
    d = state.devices[id] = { device_unique_id: id, device_link_code: randomCode(), linked: false, device_detail: {} };
  }
  d.registered = params;
  save();
  return linkResponse(d, d.linked ? 'Device is linked' : 'Device registered');
}

function knownDevice(params, message) {
  const d = deviceOf(params);
  return d ? linkResponse(d, message(d)) : { STATUS: 0, MESSAGE: 'Unknown device: register it first', RESULT: {} };
}

const routes = {
  registerdevice: registerDevice,
  linkdevice: p => knownDevice(p, d => (d.linked ? 'Device is linked' : 'Device is not linked')),
  fetchlinkcode: p => knownDevice(p, () => 'Link code'),
};

// With one device known, a person needn't name it.
const soleDevice = () => (Object.keys(state.devices).length === 1 ? Object.values(state.devices)[0] : undefined);

// Marks a device linked with what a person gave (defaults for the rest) and tells the device; a
// device the body names must be one the stand-in knows.
function link(body) {
  const named = Object.keys(body).some(k => /unique_?id/i.test(k) || k === 'device_link_code');
  const d = named ? deviceOf(body) : soleDevice();
  if (!d) return { status: 404, body: { error: named ? 'no such device' : 'name the device: device_unique_id or device_link_code' } };
  const given = Object.assign({}, body);
  delete given.device_unique_id;
  delete given.device_link_code;
  d.linked = true;
  d.device_detail = Object.assign({
    account_id: '1', organization_id: '1', account_devices_id: '1', device_name: `Screen ${d.device_link_code}`,
    device_orientation: 1, device_expire_on: new Date(Date.now() + 365 * 864e5).toISOString().slice(0, 10),
    master_callback_event_id: '1', is_media_reporting_enable: '0', master_zip: '',
  }, d.device_detail, given);
  save();
  return { status: 200, body: { sent_to: send('ADMIN_CONFIRM_TO_DEVICE_LINKED', linkResponse(d, 'Device linked'), d) } };
}

// What a person sends changes what the stand-in knows of the device's link.
function remember(event, payload, d) {
  if (!d) return;
  if (/^ADMIN_(CONFIRM_TO_DEVICE_LINKED|UPDATE_DEVICE_DETAIL)$/.test(event) && payload.RESULT && payload.RESULT.is_device_linked === '1') {
    d.linked = true;
    Object.assign(d.device_detail, payload.RESULT.device_detail || {});
  } else if (event === 'DEVICE_OR_ACCOUNT_SESSION_OUT' && String(payload.is_session_out) === '1') {
    d.linked = false;
  }
  save();
}

let io;
function send(event, payload, d) {
  const sockets = [...io.of('/').sockets.values()].filter(s => !d || !s.data.device || s.data.device === d.device_unique_id);
  sockets.forEach(s => s.emit(event, payload));
  log('->', event, 'to', sockets.map(s => s.id).join(',') || 'nobody', JSON.stringify(payload));
  return sockets.map(s => s.id);
}

function readBody(req) {
  return new Promise(resolve => {
    let data = '';
    req.on('data', c => (data += c));
    req.on('end', () => resolve(data));
  });
}

// A JSON body, else a form.
function parse(req, data) {
  if (/json/.test(req.headers['content-type'] || '')) return JSON.parse(data || '{}');
  return Object.fromEntries(new URLSearchParams(data));
}

function reply(res, status, body) {
  res.writeHead(status, { 'Content-Type': 'application/json' });
  res.end(JSON.stringify(body));
}

function serveMedia(req, res, name) {
  const file = path.resolve(MEDIA_DIR, decodeURIComponent(name));
  if (!file.startsWith(MEDIA_DIR + path.sep) || !fs.existsSync(file) || !fs.statSync(file).isFile()) {
    log('GET', req.url, '404');
    return reply(res, 404, { error: 'no such file' });
  }
  log('GET', req.url, '200');
  res.writeHead(200, { 'Content-Length': fs.statSync(file).size });
  fs.createReadStream(file).pipe(res);
}

const server = http.createServer(async (req, res) => {
  const url = new URL(req.url, 'http://x');
  if (req.method === 'GET' && url.pathname.startsWith('/media/')) return serveMedia(req, res, url.pathname.slice(7));
  if (req.method === 'GET' && url.pathname === '/state') return reply(res, 200, state);
  let body;
  try {
    body = parse(req, await readBody(req));
  } catch (e) {
    return reply(res, 400, { error: String(e) });
  }
  const emit = url.pathname.match(/^\/emit\/([^/]+)$/);
  if (req.method === 'POST' && emit) {
    const event = decodeURIComponent(emit[1]);
    const d = findDevice(url.searchParams.get('device'));
    remember(event, body, d || deviceOf(body.RESULT || body) || soleDevice());
    return reply(res, 200, { sent_to: send(event, body, d) });
  }
  const params = Object.assign(Object.fromEntries(url.searchParams), body);
  if (req.method === 'POST' && url.pathname === '/link') {
    const r = link(params);
    return reply(res, r.status, r.body);
  }
  const route = routes[url.pathname.split('/').pop().replace(/[^a-z]/gi, '').toLowerCase()];
  if (!route) {
    log('REST', req.method, req.url, 'not found');
    return reply(res, 404, { STATUS: 0, MESSAGE: `no such call: ${url.pathname}`, RESULT: {} });
  }
  const answer = route(params);
  log('REST', req.method, url.pathname, JSON.stringify(params), '=>', JSON.stringify(answer));
  reply(res, 200, answer);
});

io = new Server(server);
io.on('connection', socket => {
  log('connected', socket.id);
  socket.onAny((event, ...args) => {
    log('<-', event, 'from', socket.id, args.map(a => JSON.stringify(a)).join(' '));
    const payload = args[0] && typeof args[0] === 'object' ? args[0] : {};
    const d = deviceOf(payload);
    if (d) {
      socket.data.device = d.device_unique_id;
      d.socket_id = socket.id;
      // The server's answer to the device's sync: its link as a person set it.
      if (event === 'SYNC_DEVICE_DETAILS') send('SYNC_DEVICE_DETAILS', linkResponse(d, 'Device details'), d);
    }
  });
  socket.on('disconnect', reason => log('disconnected', socket.id, reason));
});

server.listen(PORT, HOST, () => log(`stand-in server on http://${HOST}:${PORT} (media from ${MEDIA_DIR})`));
